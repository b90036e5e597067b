/*
 * Supplies what the network layer needs about this client: a fixed device header, the API token
 * from the owner's config, the market channel from preferences and a language tag from resources.
 */
package app.di

import settings.AppPreferences
import android.app.Application
import com.evrelia.camera.MainInitializer
import com.evrelia.camera.R
import netconfig.ClientInfo

class ClientInfoProvider(
    private val application: Application,
    private val owner: MainInitializer
) : ClientInfo {

    override fun headers(): LinkedHashMap<String, String?> {
        val headers: LinkedHashMap<String?, String?> = LinkedHashMap<String?, String?>()
        headers["device"] = "phone"
        // With no config or no token, the header is still sent, as an empty string.
        headers["api-token"] = this.owner.getConfig()?.getToken() ?: ""
        return headers as LinkedHashMap<String, String?>
    }

    override fun appMarket(): String {
        val channel: String? = AppPreferences.getInstance(this.owner.app)?.getChannel()
        // Returns an empty string when preferences or the channel are missing.
        return channel ?: ""
    }

    override fun languageTag(): String {
        return this.application.getString(R.string.mzsyxj_app_app_languamge)
    }
}
