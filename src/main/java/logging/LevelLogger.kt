package logging

import java.util.logging.Level

/**
 * Writes java.util.logging levels to a log.
 */
interface LevelLogger {
    fun logWithThrowable(level: Level, s: String, throwable: Throwable)

    fun logMessage(level: Level, message: String)
}
