/*
 * Reads the device IMEI through reflection as a no-argument function, returning an empty string on
 * API 29 and later or whenever any step throws.
 */
package app.login2

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * 通过反射获取设备 IMEI，API 29+ 或获取失败时返回空字符串。
 */
object ImeiReader : () -> String {
    override fun invoke(): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ""
            } else {
                val tm =
                    PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // The method is looked up by name at runtime, so a missing method or a failed call
                // lands in the catch.
                val method = tm::class.java.getMethod("getImei")
                method.invoke(tm) as String
            }
        } catch (_: Exception) {
         ""}
    }
}
