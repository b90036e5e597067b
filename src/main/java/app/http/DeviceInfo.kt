/*
 * Gathers device, screen, locale and app-config values into one object for HTTP callers. Most
 * values are lazy and computed once, on first read. The few plain fields are read as soon as the
 * object is first touched. buildQuery turns a key/value map into a query string.
 */
package app.http

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import app.config.AppConfig
import app.ui.util.DeviceUtils
import com.jy.nethelper.utils.SecretUtils
import java.util.Locale

object DeviceInfo {
    val screenHeight: Lazy<Int> = lazy {
        // With no context the height is 0. API 30 and up reads the current window bounds; older
        // versions ask the default display for its real size.
        AppConfig.context()?.let { ctx ->
            val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = wm.currentWindowMetrics
                metrics.bounds.height()
            } else {
                val display = wm.defaultDisplay
                @Suppress("DEPRECATION")
                val point = Point()
                @Suppress("DEPRECATION")
                display.getRealSize(point)
                point.y
            }
        } ?: 0
    }

    val screenWidth: Lazy<Int> = lazy {
        // Same path as screenHeight, but returns the width, or 0 with no context.
        AppConfig.context()?.let { ctx ->
            val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = wm.currentWindowMetrics
                metrics.bounds.width()
            } else {
                val display = wm.defaultDisplay
                @Suppress("DEPRECATION")
                val point = Point()
                @Suppress("DEPRECATION")
                display.getRealSize(point)
                point.x
            }
        } ?: 0
    }

    val platformName: String = "android"

    val model: Lazy<String> = lazy { android.os.Build.MODEL }
    val brand: Lazy<String> = lazy { android.os.Build.BRAND }
    val release: Lazy<String> = lazy { android.os.Build.VERSION.RELEASE }
    val density: Lazy<String> = lazy { Resources.getSystem().displayMetrics.densityDpi.toString() }
    val appId = lazy { AppConfig.config().appId }
    val versionName = lazy { AppConfig.config().versionName }
    val versionCode = lazy { AppConfig.config().versionCode }
    val sdkVersion: String = Build.VERSION.SDK_INT.toString()
    val packageName = lazy { AppConfig.config().packageName }
    val appKey = lazy { AppConfig.config().appKey }
    /**
     * Unlike its lazy neighbours, this is read when the object is first touched, so
     * AppConfig.config() must already work by then.
     */
    val channel: String = AppConfig.config().channel
    val secret = lazy { SecretUtils.getSecret() }
    val imei: Lazy<String> = lazy {
        try {
            // On Q and later this returns "" without calling the telephony service. Earlier
            // versions call getImei by reflection, and any exception also yields "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ""
            } else {
                val telephonyManager =
                    AppConfig.context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                telephonyManager.javaClass.getMethod("getImei").invoke(telephonyManager) as String
            }
        } catch (e: Exception) {
            ""
        }
    }
    /**
     * Hashes whatever imei gives, including the empty result.
     */
    val imeiHash: Lazy<String> = lazy { DeviceUtils.md5(imei.value) }
    /** The phone's language code. */
    val lc: Lazy<String> = lazy { Locale.getDefault().language }
    val simOperator: Lazy<String> = lazy {
        // makes sure the network monitor has been created
        NetworkMonitor.get()
        val tm = AppConfig.context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            // If reading the SIM operator throws, the value is "0".
            tm.simOperator
        } catch (e: Exception) {
            "0"
        }
    }

    val currentLanguage: String
        get() = let {
            val currentLocaleTag = AppConfig.clientInfo?.languageTag() ?: ""
            var foundLang = ""
            val lang = DeviceUtils.languages
            for (arr in lang) {
                if (TextUtils.equals(arr[1] + arr[2], currentLocaleTag)) {
                    foundLang = if (TextUtils.isEmpty(arr[2])) {
                        arr[1]
                    } else {
                        arr[1] + "-" + arr[2]
                    }
                    break
                }
                // Runs after each entry that does not match, so an unmatched tag ends as
                // "English". An empty language list leaves "".
                foundLang = "English"
            }
            foundLang
        }

    /**
     * TreeMap yields keys in sorted order, so the same params always give the same string. The
     * pairs are joined with "&" (no trailing "&").
     */
    fun buildQuery(params: Map<String, String>): String {
        val sb = StringBuilder()
        // Follows the map's own iteration order and appends keys and values as given. For example,
        // {a=1, b=2} gives "a=1&b=2", and an empty map gives "".
        for ((key, value) in params) {
            sb.append(key)
            sb.append("=")
            sb.append(value)
            sb.append("&")
        }
        return sb.removeSuffix("&").toString()
    }
}
