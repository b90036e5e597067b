package login.config

import android.app.Application
import android.content.pm.ApplicationInfo
import com.callaren.phonelogin.PhoneLoginHelper
import login.KeyParams
import login.PhoneLoginParams
import login.ProtocolParams

/**
 * Starts the phone login module from the app's LoginConfig; logs print in debuggable builds.
 */
object PhoneLoginInitializer {
    fun init(app: Application, config: LoginConfig) {
        PhoneLoginHelper.init(
            app,
            PhoneLoginParams(
                config.applicationId,
                config.versionCode,
                config.versionName,
                config.channel,
                config.loginSecret,
                config.subChannel
            ),
            (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
            KeyParams(config.loginSecret, false),
            ProtocolParams(config.agreementUrl, config.privacyUrl)
        )
    }
}
