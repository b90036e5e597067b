/*
 * Returns the device's Android ID only after privacy consent, preferring the value cached in
 * AppPreferences and reading Settings.Secure only to fill an empty cache; before consent it
 * returns an empty string.
 */
package app.login2

import android.content.ContentResolver
import android.provider.Settings
import android.text.TextUtils
import com.evrelia.camera.App
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import settings.AppPreferences

object AndroidIdProvider {
    @Proxy("getString")
    @TargetClass("android.provider.Settings\$Secure", scope = Scope.ALL)
    @JvmStatic
    fun getSecureAndroidId(resolver: ContentResolver?): String? {
        // Any failure, including a null AppPreferences hitting !!, yields "".
        return try {
            val isSave = AppPreferences.getInstance(App.instance)!!.isPrivacyAccepted()
            if (isSave) {
                var androidId = AppPreferences.getInstance(App.instance)!!.getAndroidId()
                // A null or empty cached ID triggers one system read, and the result is saved so
                // later calls use the cache.
                if (TextUtils.isEmpty(androidId)) {
                    androidId =
                        Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)
                    AppPreferences.getInstance(App.instance)!!.saveAndroidId(androidId)
                }
                androidId
            } else {
                ""
            }
        } catch (ex: Exception) {
            ""
        }
    }
}
