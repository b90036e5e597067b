/*
 * Both entry points behave the same way: each writes a debug line under one tag, and only while
 * the logging flag is on.
 */
package util

import android.util.Log
import app.pay.PaymentConstants

/** 支付模块调试输出：仅在开启日志时写入 Logcat，发布版保持静默 */
object ToastUtil {
    private const val TAG = "PaySdk"

    @JvmStatic
    fun show(msg: String) {
        if (PaymentConstants.LOG_ENABLED) Log.d(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String) {
        if (PaymentConstants.LOG_ENABLED) Log.d(TAG, msg)
    }
}
