/*
 * Gates Info-level logcat lines on a MutableStateFlow flag, which the code reads afresh on every
 * call.
 */
package app.http

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Logcat output of the network stack, written only while [enabled] (set from the debug flag
 * given to AppConfig.init).
 */
object AppLog {
    @JvmField
    val LINE_SEPARATOR: String = System.lineSeparator()

    @JvmField
    val enabled = MutableStateFlow(false)

    @JvmStatic
    fun log(tag: String, msg: String) {
        if (enabled.value) {
            Log.i(tag, msg)
        }
    }
}
