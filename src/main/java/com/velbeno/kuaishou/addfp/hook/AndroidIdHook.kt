/*
 * Uses a Lancet proxy to route every Settings.Secure.getString call in the app through one method.
 * For ANDROID_ID it returns an empty string until privacy is accepted. After that it reads the
 * system value once, keeps it in AppPreferences and serves the stored value from then on. Other
 * names pass through unchanged.
 */
package com.velbeno.kuaishou.addfp.hook

import android.content.ContentResolver
import android.provider.Settings
import android.text.TextUtils
import com.evrelia.camera.App
import me.ele.lancet.base.Origin
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import settings.AppPreferences

internal class AndroidIdHook private constructor() {

    companion object {

        /**
         * Replaces Settings.Secure.getString for every caller. Only ANDROID_ID is intercepted;
         * other names go to the original call.
         */
        @JvmStatic
        @Proxy("getString")
        @TargetClass(value = "android.provider.Settings\$Secure", scope = Scope.ALL)
        fun com_evrelia_camera_utils_AopHookUtils_getString(
            cr: ContentResolver?, name: String?): String? {
            //hook android id
            try {
                if (Settings.Secure.ANDROID_ID == name) {
                    val androidIdFromSp: String?
                    if (!AppPreferences.getInstance(com.evrelia.camera.App.instance).isPrivacyAccepted()) {
                        // Until the privacy policy is accepted, an empty string is returned and
                        // the system value is not read.
                        return ""
                    } else {
                        androidIdFromSp = AppPreferences.getInstance(com.evrelia.camera.App.instance).getAndroidId()
                    }

                    // Starts empty, and a non-empty stored value skips Origin.call entirely.
                    var fetchAndroidId: String? = ""
                    // The real value is read only while the stored one is empty, then saved so
                    // later calls are served from the store.
                    if (TextUtils.isEmpty(androidIdFromSp)) {
                        // 调用原始的 Settings.Secure.getString
                        fetchAndroidId = Origin.call() as String?
                        AppPreferences.getInstance(App.instance).saveAndroidId(fetchAndroidId)
                    }
                    // For example, a stored "abc" returns "abc" with no system read. An empty
                    // store reads the system value, saves it and returns it; if that read is
                    // itself empty, the next call reads again.
                    return if (TextUtils.isEmpty(androidIdFromSp)) fetchAndroidId else androidIdFromSp
                }
                // Names other than ANDROID_ID call the original method with the same arguments.
                return Origin.call() as String?
            } catch (e: Exception) {
            }
            // Any exception, for any name, yields an empty string.
            return ""
        }

    }
}
