package app.hook

import android.content.ContentResolver
import android.provider.Settings
import android.text.TextUtils
import com.evrelia.camera.App
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import settings.AppPreferences

/**
 * Lancet proxy for Settings.Secure.getString in every scope. For the device ID it returns "" until
 * saving is allowed. After that it returns the cached ID, reading the system value only when none
 * is cached. Any other setting is read as asked.
 */
object AndroidIdHook {
    @Proxy("getString")
    @TargetClass("android.provider.Settings\$Secure", scope = Scope.ALL)
    @JvmStatic
    fun getSecureAndroidId(resolver: ContentResolver, name: String?): String? {
        if (name != Settings.Secure.ANDROID_ID) return Settings.Secure.getString(resolver, name)
        // Any failure, including a null AppPreferences hitting !!, yields "".
        return try {
            val privacyAccepted = AppPreferences.getInstance(App.instance)!!.isPrivacyAccepted()
            if (privacyAccepted) {
                var androidId = AppPreferences.getInstance(App.instance)!!.getAndroidId()
                if (TextUtils.isEmpty(androidId)) {
                    androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)
                    AppPreferences.getInstance(App.instance)!!.saveAndroidId(androidId)
                }
                return androidId
            } else {
                return ""
            }
        } catch (ex: Exception) {
            ""
        }
    }
}
