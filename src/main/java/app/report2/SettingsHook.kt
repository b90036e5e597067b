/*
 * A Lancet proxy, applied to every scope, replaces calls to Settings.Secure.getString; the
 * replacement ignores the requested setting name and reads one fixed secure setting through the
 * resolver it is given.
 */
package app.report2

import android.content.ContentResolver
import android.provider.Settings
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object SettingsHook {
    // 只读取 enabled_accessibility_services，出错时返回空字符串
    @TargetClass(scope = Scope.ALL, value = "android.provider.Settings\$Secure")
    @Proxy("getString")
    @JvmStatic
    fun getEnabledAccessibilityServices(resolver: ContentResolver): String? {
        return try {
            Settings.Secure.getString(resolver, "enabled_accessibility_services")
        } catch (e: Exception) {
            ""
        }
    }
}
