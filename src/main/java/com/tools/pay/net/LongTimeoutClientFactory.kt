/*
 * Builds the same kind of client as DefaultClientFactory, but with 20-second connect, read and
 * write timeouts. It also places RegisterRetryInterceptor at the front of the interceptor chain.
 * Request wraps it in lazy(), so only one instance is created, and that client serves login and
 * every suspending call.
 */
package com.tools.pay.net

import app.pay.core.QueryParamInterceptor
import app.pay.core.LoggingInterceptor
import app.pay.core.RegisterRetryInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * OkHttp client factory producing TLS-capable clients with longer timeouts.
 */
object LongTimeoutClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val tls12OnlySpec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
            .allEnabledCipherSuites()
            .build()
        // Allowing cleartext lets the client reach the http base URL that Request uses in the
        // debug environment.
        val cleartextSpec = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        // Application interceptors run in the order they are added, so RegisterRetryInterceptor
        // sees each request before the other two.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(tls12OnlySpec, cleartextSpec))
            .addInterceptor(RegisterRetryInterceptor())
            .addInterceptor(QueryParamInterceptor())
            .addInterceptor(LoggingInterceptor())
            .build()
    }
}
