package onekey

import android.content.Context
import app.login2.LogUtil
import app.login2.OneKeyUiConfigurator
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import org.json.JSONObject

/**
 * Clicks on the carrier page's own controls: a tapped agreement (code 700004, JSON with "url" and
 * "name") opens in the login module's web page; other controls are only logged.
 */
class UiClickListener(private val configurator: OneKeyUiConfigurator) : AuthUIControlClickListener {
    override fun onClick(code: String?, context: Context?, jsonString: String?) {
        LogUtil.d("PhoneLoginHelper", "ui click $code: $jsonString")
        if (code == "700004" && !jsonString.isNullOrBlank()) {
            val json = JSONObject(jsonString)
            configurator.openProtocolPage(json.optString("url"), json.optString("name"))
        }
    }
}
