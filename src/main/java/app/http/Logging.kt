/*
 * Wraps OkHttp's HttpLoggingInterceptor at BODY level and forwards every line it writes to the
 * sink, always tagged BODY.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs each request and response, headers and body, into a [LogSink].
 */
class Logging(private val sink: LogSink) : Interceptor {

    interface LogSink {
        fun log(level: HttpLoggingInterceptor.Level, message: String)
    }

    private val delegate = HttpLoggingInterceptor { message ->
        sink.log(HttpLoggingInterceptor.Level.BODY, message)
    }.apply { level = HttpLoggingInterceptor.Level.BODY }

    /**
     * Passes the chain through the wrapped interceptor, which logs headers and bodies on the way.
     */
    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
