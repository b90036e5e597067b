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

    private val retrofitCache: MutableMap<String, Retrofit> by lazy {
        mutableMapOf()
    }
    var errorHandler: ((StatusCodeException) -> Unit)? = null

    private fun createRetrofit(): Retrofit {
        val baseUrl = BASE_URL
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
            .addInterceptor(HeaderInterceptor())
            .apply {
                if (DebugFlags.DEBUG_LOG) {
                    val interceptor = HttpLoggingInterceptor(kotlin.collections.a_2())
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
            val baseUrl = BASE_URL
            if (!retrofitCache.containsKey(baseUrl)) {
                synchronized(this) {
                    if (!retrofitCache.containsKey(baseUrl)) {
                        val retrofit = createRetrofit()
                        retrofitCache[baseUrl] = retrofit
                    }
                }
            }
            return retrofitCache[baseUrl]!!
        }
}
