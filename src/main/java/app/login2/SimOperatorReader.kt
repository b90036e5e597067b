/*
 * Returns the SIM operator code from the system TelephonyManager, or "0" if reading it throws,
 * after first touching AppStateHolder.state.
 */
package app.login2

import android.content.Context
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

internal object SimOperatorReader : () -> String {
    override fun invoke(): String {
        // makes sure the shared provider instance is created
        AppStateHolder.state.value
        val context = PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            context.simOperator
        } catch (e: Exception) {
            "0"
        }
    }
}
