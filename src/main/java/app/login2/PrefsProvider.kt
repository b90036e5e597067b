/*
 * Opens the private preferences file once, through a lazy singleton built by PrefsProviderFactory.
 * The first access to instance requires PhoneLoginHelper.application to be set.
 */
package app.login2

import android.content.Context
import android.content.SharedPreferences
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * The login module's device preferences (file "sp_phone_login_device_uuid"), e.g. the generated
 * device id under "key_udid".
 */
class PrefsProvider {
    val prefs: SharedPreferences =
        PhoneLoginHelper.application.getSharedPreferences("sp_phone_login_device_uuid", Context.MODE_PRIVATE)

    companion object {
        // The factory returns Any, so the cast restores the type; lazy runs the factory a single
        // time, under a lock.
        val instance: PrefsProvider by lazy { PrefsProviderFactory() as PrefsProvider }
    }
}
