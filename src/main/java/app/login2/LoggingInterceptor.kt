/*
 * Passes every call through an OkHttp HttpLoggingInterceptor at BODY level. Its output lines go to
 * DeviceIdLogger.logJson together with that level.
 */
package app.login2

import app.identity.DeviceIdLogger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs the login server calls (request line, headers, JSON bodies) through the given logger.
 */
class LoggingInterceptor(private val logger: DeviceIdLogger) : Interceptor {
    private val level = HttpLoggingInterceptor.Level.BODY
    private val delegate = HttpLoggingInterceptor { message -> DeviceIdLogger.logJson(level, message) }
        .setLevel(level)

    /**
     * The chain continues unchanged; logging is only a side effect of the delegate's interception.
     */
    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
