/*
 * Gathers many aliases over android.util.Log. Each one ends in d, e or a direct Log call, and each
 * checks LogPrintGetter freshly before printing, so turning the flag on later takes effect at
 * once.
 */
package app.login2

import android.util.Log

/**
 * Log facade of the login module; prints only while PhoneLoginHelper.isLogPrint is set.
 */
object LogUtil {
    /**
     * The default tag for the overloads that take no tag parameter.
     */
    private const val TAG = "PhoneLoginHelper"

    @JvmField
    val isDebug: Lazy<Boolean> = lazy(LogPrintGetter)

    @JvmField
    val LINE_SEPARATOR: String = System.getProperty("line.separator") ?: "\n"

    // isDebug caches the first read, so the flag is read directly here to follow later inits.
    private fun enabled(): Boolean = LogPrintGetter()

    /**
     * These aliases differ only in name: log, debug, print and logDebug all end in d; error and
     * logError end in e.
     */
    fun log(tag: String, msg: String) = d(tag, msg)

    fun d(tag: String, msg: String) {
        if (enabled()) Log.d(tag, msg)
    }

    fun d(msg: String) = d(TAG, msg)

    fun e(tag: String, msg: String) {
        if (enabled()) Log.e(tag, msg)
    }

    fun info(msg: String) {
        if (enabled()) Log.i(TAG, msg)
    }

    fun debug(tag: String, msg: String) = d(tag, msg)

    fun error(tag: String, msg: String) = e(tag, msg)

    fun logError(msg: String) = e(TAG, msg)

    fun print(msg: String) = d(TAG, msg)

    fun print(tag: String, msg: String) = d(tag, msg)

    fun logInfo(tag: String, msg: String) {
        if (enabled()) Log.i(tag, msg)
    }

    fun logDebug(tag: String, msg: String) = d(tag, msg)
}
