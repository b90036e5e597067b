/*
 * Checks that the handler ErrorMonitor installs writes an uncaught throwable to the crash log and
 * then hands the same throwable to the handler that was the default before it.
 */
package app.crash

import android.app.Application
import app.log.FileLogger
import java.io.File
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMonitorTest {
    @Test
    fun uncaughtExceptionIsWrittenToTheCrashLogThenPassedOn() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        var passedOn: Throwable? = null
        // This recording handler is installed before init, so ErrorMonitor finds it as the
        // previous handler; it stores the throwable instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn = e }
        try {
            ErrorMonitor.init(RuntimeEnvironment.getApplication()) { CrashLogger.log(it) }
            val crash = IllegalStateException("相机打开失败")
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

            // The file must begin with the CRASH prefix and contain the exception's class and
            // message as Throwable.toString prints them.
            val log = File(FileLogger.logDir, FileLogger.logFileName).readText()
            assertTrue(log, log.startsWith("CRASH, "))
            assertTrue(log, log.contains("java.lang.IllegalStateException: 相机打开失败"))
            assertSame(crash, passedOn)
        } finally {
            // Restores the JVM-wide handler so later tests do not run under this one.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
