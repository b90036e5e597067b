/*
 * Builds one Retrofit client per base URL and caches it, taking the URL from the HOST_PROPERTY
 * system property when set and from BASE_URL otherwise. Each client's OkHttp stack turns any
 * unsuccessful HTTP status into a StatusCodeException, uses 15-second timeouts, signs requests for
 * the base URL's host and adds logging interceptors. Reading retrofit re-reads the property each
 * time, so changing it yields a different cached client. The error handler is stored through
 * initialize and reached through handler; the status interceptor throws rather than calling it.
 */
package app.network

import app.http.AppLog
import app.http.LogcatLogger
import app.http.Logging
import app.http.SigningInterceptor
import com.google.gson.Gson
import com.product.base.network.exception.StatusCodeException
import config.DebugFlags
import converter.ResponseConverterFactory
import logging.LogConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object ApiClient {
    private const val BASE_URL = "https://server.service.example"

    /** System property that replaces [BASE_URL], e.g. http://127.0.0.1:8080 for a local server. */
    const val HOST_PROPERTY = "app.host.team"

    /**
     * Keyed by base URL; entries are added only under the lock in retrofit and never removed here.
     */
    private val retrofitCache: MutableMap<String, Retrofit> by lazy {
        mutableMapOf()
    }
    var errorHandler: ((StatusCodeException) -> Unit)? = null

    /** Sets the handler that a failed request's [StatusCodeException] is handed to. */
    fun initialize(handler: (StatusCodeException) -> Unit) {
        errorHandler = handler
    }

    /** Hands a [StatusCodeException] to the handler set by [initialize], if any. */
    val handler: (StatusCodeException) -> Unit = { e -> errorHandler?.invoke(e) }

    /**
     * Read on every retrofit access, so a new property value takes effect on the next access.
     */
    private fun baseUrl(): String = System.getProperty(HOST_PROPERTY) ?: BASE_URL

    private fun createRetrofit(baseUrl: String): Retrofit {
        // Host part of the url: up to the port if there is one, else up to the path
        val hostStart = baseUrl.indexOf("//") + 2
        val pathStart = baseUrl.indexOf("/", hostStart)
        val portStart = baseUrl.indexOf(":", hostStart)
        val host = when {
            portStart != -1 -> baseUrl.substring(hostStart, portStart)
            pathStart != -1 -> baseUrl.substring(hostStart, pathStart)
            else -> baseUrl.substring(hostStart)
        }
        val encryptionHosts = hashSetOf(host)
        val timeout: Long? = 15L
        val httpLog = LogConfig(
            enabled = true,
            tag = "Watermark_Encryption"
        )
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                // An unsuccessful HTTP status (403: token expired) fails the call with its code.
                val response = chain.proceed(chain.request())
                if (!response.isSuccessful) {
                    // Closing before throwing releases the response body and its connection, since
                    // the caller never receives this response.
                    response.close()
                    throw StatusCodeException(response.code)
                }
                response
            }
            .apply {
                timeout?.let {
                    connectTimeout(it, TimeUnit.SECONDS)
                    readTimeout(it, TimeUnit.SECONDS)
                    writeTimeout(it, TimeUnit.SECONDS)
                }
            }
            .addInterceptor(SigningInterceptor(encryptionHosts, httpLog))
            .apply {
                if (httpLog.enabled) {
                    AppLog.log(httpLog.tag, "addNetworkInterceptor")
                    addInterceptor(Logging(LogcatLogger(httpLog)))
                }
            }
            .apply {
                if (DebugFlags.DEBUG_LOG) {
                    val interceptor = HttpLoggingInterceptor { LogcatLogger(httpLog).log(HttpLoggingInterceptor.Level.BODY, it) }
                    interceptor.level = HttpLoggingInterceptor.Level.BODY
                    addInterceptor(interceptor)
                }
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ResponseConverterFactory(Gson()))
            .build()
    }

    val retrofit: Retrofit
        get() {
            val baseUrl = baseUrl()
            if (!retrofitCache.containsKey(baseUrl)) {
                // The second check inside the lock stops two threads that both missed the first
                // check from building two clients for the same URL.
                synchronized(this) {
                    if (!retrofitCache.containsKey(baseUrl)) {
                        val retrofit = createRetrofit(baseUrl)
                        retrofitCache[baseUrl] = retrofit
                    }
                }
            }
            // Non-null because the entry for this key was stored above and nothing removes
            // entries.
            return retrofitCache[baseUrl]!!
        }
}
