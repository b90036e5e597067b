package login.config

import android.app.Application
import android.content.pm.ApplicationInfo
import app.pay.core.AccountRepository
import com.callaren.phonelogin.PhoneLoginHelper
import login.KeyParams
import login.PhoneLoginParams
import login.ProtocolParams

/**
 * Starts the phone login module from the app's LoginConfig; logs print in debuggable builds. The
 * login binds the phone number to the device token (tk) the pay server knows the user by, so the
 * pay module must be initialised first (MainInitializer does).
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
                AccountRepository.getToken(),
                config.subChannel
            ),
            (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
            KeyParams(config.loginSecret, false),
            ProtocolParams(config.agreementUrl, config.privacyUrl)
        )
    }
}
