/*
 * Lancet proxy for Settings.Secure.getString, woven into every call site (Scope.ALL), that gates
 * the device id on privacy consent. Other setting names pass through. The id is read from the
 * system once, cached in AppPreferences and served from there afterwards.
 */
package app.device

import android.content.ContentResolver
import android.provider.Settings
import android.text.TextUtils
import settings.AppPreferences
import com.evrelia.camera.App
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object AndroidIdHook {

    @Proxy("getString")
    @TargetClass(value = "android.provider.Settings\$Secure", scope = Scope.ALL)
    @JvmStatic
    fun getAndroidId(cr: ContentResolver?, name: String?): String? {
        // Only the device id goes through the store; any other setting is read as asked.
        if (name != Settings.Secure.ANDROID_ID) return Settings.Secure.getString(cr, name)
        return try {
            val helper = AppPreferences.getInstance(App.instance)
            // Before consent, the system value is never read.
            if (!helper.isPrivacyAccepted()) {
                "";
            } else {
                var androidId: String? = helper.getAndroidId()
                // On the first read after consent, the system value is fetched and saved even if
                // it is null or empty, so the next empty cache triggers another read.
                if (TextUtils.isEmpty(androidId)) {
                    androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID)
                    helper.saveAndroidId(androidId)
                }
                androidId
            }
        } catch (ex: Exception) {
            ""
        }
    }
}
