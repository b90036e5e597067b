/*
 * A custom-view click handler that reaches the auth helper through the configurator, so it uses
 * whichever helper the configurator holds at click time.
 */
package app.login2

import android.content.Context
import com.mobile.auth.gatewayauth.CustomInterface

/**
 * Cancel button of the one-key page's privacy alert: closes the alert, the page stays.
 */
class CancelDialogListener(private val configurator: OneKeyUiConfigurator) : CustomInterface {
    override fun onClick(context: Context?) {
        configurator.authHelper.quitPrivacyPage()
    }
}
