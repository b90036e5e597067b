/*
 * init points the file logger at a log directory and wraps the default uncaught-exception handler.
 * The wrapper calls onError first, then the handler that was installed before.
 */
package app.crash

import android.app.Application
import app.log.FileLogger
import java.io.File

/**
 * Catches uncaught exceptions: each one goes to the handler given to [init] (the crash log), then
 * to the handler that was installed before, which ends the process as usual.
 */
object ErrorMonitor {
    @Volatile
    private var installed = false

    @JvmStatic
    fun init(application: Application, onError: (Throwable) -> Unit) {
        // Later calls return early, so only the first onError is ever used.
        if (installed) return
        installed = true
        // Falls back to internal storage when getExternalFilesDir returns null, for example when
        // external storage is unavailable.
        val dir = application.getExternalFilesDir("log") ?: File(application.filesDir, "log")
        FileLogger.configure(dir.absolutePath, CrashLogger.FILE_NAME, CrashLogger.TAG)
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                // Errors thrown by onError are swallowed so that the previous handler still runs.
                onError(throwable)
            } catch (ignored: Throwable) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable)
            } else {
                // With no earlier handler, the stack trace is only printed.
                throwable.printStackTrace()
            }
        }
    }
}
