/*
 * Holds Lancet proxy methods that replace calls to WifiManager.getConnectionInfo and
 * getScanResults. Instead of querying the system, such calls return null or an empty list. Callers
 * must therefore cope with a missing connection info and an empty scan list.
 */
package app.wifi.hook

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

internal class WifiHook private constructor() {
    companion object {
        /**
         * 获取wifi信息
         */
        @JvmStatic
        @Proxy("getConnectionInfo")
        @TargetClass(scope = Scope.SELF, value = "android.net.wifi.WifiManager")
        fun com_evrelia_camera_utils_AopHookUtils_getConnectionInfo(wifiManager: WifiManager?): WifiInfo? {
            return null
        }

        /**
         * 获取wifi列表
         */
        @JvmStatic
        @Proxy("getScanResults")
        @TargetClass(scope = Scope.SELF, value = "android.net.wifi.WifiManager")
        fun com_evrelia_camera_utils_AopHookUtils_getScanResults(manager: WifiManager?): List<ScanResult?> {
            // A new empty list on every call.
            return ArrayList()
        }
    }
}
