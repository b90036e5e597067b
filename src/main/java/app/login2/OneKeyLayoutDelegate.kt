/*
 * Attaches behavior to the custom one-key login layout once the SDK has inflated it, reaching the
 * auth helper through the configurator.
 */
package app.login2

import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

/**
 * Binds the one-key page layout (pl_layout_one_key_login): its close button quits the page and
 * reports the cancel.
 */
class OneKeyLayoutDelegate(private val configurator: OneKeyUiConfigurator) : AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
        // When the layout has no close button, no listener is set. On click, the page quits first,
        // then onCancel runs if a callback is registered.
        findViewById(R.id.ivPlOneKeyClose)?.setOnClickListener {
            configurator.authHelper.quitLoginPage()
            PhoneLoginHelper.mPlCallback?.onCancel()
        }
    }
}
