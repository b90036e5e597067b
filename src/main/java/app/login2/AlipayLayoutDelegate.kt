/*
 * Wires the two buttons of the one-key login page once its view is created. Either lookup may
 * return null, and then that button is left unwired.
 */
package app.login2

import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

/**
 * Binds the one-key page layout with the Alipay entry (pl_layout_one_key_login_has_alipay): close
 * quits the page and reports the cancel, the Alipay entry reports the switch of login method.
 */
class AlipayLayoutDelegate(private val configurator: OneKeyUiConfigurator) : AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
        findViewById(R.id.ivPlOneKeyClose)?.setOnClickListener {
            // The page is closed before the cancel is reported; when the callback is null, the
            // cancel goes unreported.
            configurator.authHelper.quitLoginPage()
            PhoneLoginHelper.mPlCallback?.onCancel()
        }
        findViewById(R.id.llGoAliLogin)?.setOnClickListener {
            PhoneLoginHelper.mPlCallback?.onSwitchLogin("one_key_login")
        }
    }
}
