/*
 * Logs a throwable to logcat at error level. It then appends a line with the timestamp and thread
 * name, followed by the throwable, to the file logger.
 */
package app.crash

import android.util.Log
import app.log.FileLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes a caught crash to the log file that ErrorMonitor set up, with its time and thread.
 */
object CrashLogger {
    const val FILE_NAME = "crash.log"
    const val TAG = "CRASH"

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e(TAG, "uncaught exception", throwable)
        // A fresh SimpleDateFormat is made per call rather than shared, because that class is not
        // thread-safe.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        FileLogger.logMessage("$time ${Thread.currentThread().name}")
        FileLogger.logThrowable(throwable)
    }
}
