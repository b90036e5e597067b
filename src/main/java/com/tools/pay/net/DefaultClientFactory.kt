/*
 * Builds an OkHttp client with 10-second connect, read and write timeouts, and with retry on
 * connection failure. It accepts two connection specs: TLS 1.2, 1.1 or 1.0 with all enabled cipher
 * suites, and plain cleartext. Requests pass through the query-parameter interceptor before the
 * logging one. Because the object implements () -> OkHttpClient, it can be handed straight to
 * lazy().
 */
package com.tools.pay.net

import app.pay.core.QueryParamInterceptor
import app.pay.core.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * OkHttp client factory (used for short or default-timeout requests).
 */
object DefaultClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val tls12OnlySpec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
            .allEnabledCipherSuites()
            .build()
        val cleartextSpec = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(tls12OnlySpec, cleartextSpec))
            .addInterceptor(QueryParamInterceptor())
            .addInterceptor(LoggingInterceptor())
            .build()
    }
}
