/*
 * Single entry point for the payment backend. It resolves the base URL, holds two lazily built
 * clients, and exposes blocking login and logout calls alongside suspending audit,
 * subscription-info and payment calls. The blocking calls use execute() and must run off the main
 * thread. The suspending calls enqueue the request and resume a suspendCancellableCoroutine from
 * the OkHttp callback. Network errors, failed statuses and decoding problems become false or null
 * rather than exceptions.
 */
package com.tools.pay.net

import androidx.annotation.WorkerThread
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.tools.pay.ApiResponse
import com.tools.pay.BaseResponseCallback
import app.pay.core.GsonProvider
import app.pay.core.PayManager
import app.pay.core.PayUtils
import app.pay.core.RefundResult
import app.pay.core.ReleaseLogger
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import team.pay.model.PaymentResult
import team.pay.model.SubscribeInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal object Request {
    /**
     * The long-timeout client is built on its first access and then reused by login and all
     * suspending calls.
     */
    private val lazyClient = lazy(LongTimeoutClientFactory)
    /**
     * The short-timeout client is used only by logout.
     */
    private val lazyShortClient = lazy(DefaultClientFactory)

    /** 支付服务地址；系统属性 app.host.pay 可替换两个默认地址（如本机的替身服务） */
    val baseUrl: String
        get() = baseUrl()

    /**
     * Returns the same instance as client(), the long-timeout one.
     */
    val client: OkHttpClient
        get() = client()

    /**
     * Recomputed on every call, so changing the property takes effect immediately. A non-empty
     * app.host.pay wins, and its trailing slashes are trimmed so the "/api/v1/..." paths never
     * produce a double slash. Otherwise the DEBUG environment picks the http host, and any other
     * environment picks the https host.
     */
    fun baseUrl(): String {
        System.getProperty("app.host.pay")?.takeIf { it.isNotEmpty() }?.let { return it.trimEnd('/') }
        return if (PayManager.payConfig.environment == ReleaseLogger.DEBUG) {
            "http://203.0.113.16:9977"
        } else {
            "https://pay-api.example"
        }
    }

    @WorkerThread
    fun logout(): Boolean {
        val url = "${baseUrl()}/api/v1/user/logout"
        val request = okhttp3.Request.Builder().url(url).get().build()
        // Any failure lands in the catch and yields false. This covers a network error, an empty
        // body (Gson returns null for it, so the next dereference throws), or a missing message or
        // code field.
        return try {
            val response = lazyShortClient.value.newCall(request).execute()
            val json = if (response.isSuccessful) response.body?.string() ?: "" else ""
            val obj: JsonObject = GsonProvider.gson().fromJson(json, JsonObject::class.java)
            // Success depends on message.code being 200 in the JSON, not only on the HTTP status.
            val code = obj.getAsJsonObject("message").get("code").asInt
            code == 200
        } catch (e: Exception) {
            false
        }
    }

    @WorkerThread
    fun login(): Boolean {
        val url = "${baseUrl()}/api/v1/user/login"
        // Sends the Register header with an empty JSON object through the long-timeout client,
        // whose chain starts with RegisterRetryInterceptor.
        val request = okhttp3.Request.Builder()
            .url(url)
            .header("Register", "true")
            .post("{}".toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return try {
            val response = client().newCall(request).execute()
            val json = if (response.isSuccessful) response.body?.string() ?: "" else ""
            val obj: JsonObject = GsonProvider.gson().fromJson(json, JsonObject::class.java)
            // The same rule as logout applies: only a JSON message.code of 200 counts as a
            // successful login.
            val code = obj.getAsJsonObject("message").get("code").asInt
            code == 200
        } catch (e: Exception) {
            false
        }
    }

    /**
     * POST /api/v1/vip/audit — returns true when the response status reports success.
     */
    suspend fun auditVip(name: String, pwd: String): Boolean {
        val url = "${baseUrl()}/api/v1/vip/audit"
        val body = mapOf("name" to name, "pwd" to pwd)
        val resp = suspendCancellableCoroutine<RefundResult?> { continuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(PayUtils.toJsonBody(body))
                .build()
            // BaseResponseCallback receives this continuation typed as RefundResult?, and the
            // audit outcome is read from that result's status.
            client().newCall(request).enqueue(BaseResponseCallback(continuation))
        }
        // A null result or a null status counts as failure.
        return resp?.status?.isSuccess() ?: false
    }

    /** 测试用户模式：由服务端审核决定，本地不改变任何 VIP 状态 */
    suspend fun setTestUser(name: String, pwd: String): Boolean = auditVip(name, pwd)

    suspend fun getSubscribeInfo(payType: Int?): SubscribeInfo? {
        var url = "${baseUrl()}/api/v1/user/subscribe/info"
        // Added only when non-null; for example, payType 2 gives
        // ".../subscribe/info?payChannel=2".
        if (payType != null) url += "?payChannel=$payType"
        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            client().newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val responseData = if (response.isSuccessful) response.body?.string() ?: "" else ""
                    val info = if (responseData.isNotEmpty()) {
                        try {
                            // The anonymous TypeToken keeps ApiResponse<SubscribeInfo> intact, so
                            // Gson fills data with the right class. Any decoding exception yields
                            // null.
                            val type: Type = object : TypeToken<ApiResponse<SubscribeInfo>>() {}.type
                            val respJson = GsonProvider.gson().fromJson<ApiResponse<out SubscribeInfo>>(responseData, type)
                            if (respJson?.data is SubscribeInfo) respJson.data else null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null
                    // Network failures and cancellation follow the same null-or-skip rule as the
                    // callback classes.
                    if (continuation.isActive) continuation.resume(info)
                }
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }
    }

    suspend fun createPayment(skuId: String, payType: Int, customData: Map<String, Any>?): PaymentResult? {
        val url = "${baseUrl()}/api/v1/sku/payment/pay"
        val bodyMap = mutableMapOf<String, Any>("skuId" to skuId, "payType" to payType)
        // customData is serialized to a JSON string first, so the body carries it as a string
        // field rather than a nested object. When customData is null, the key is omitted.
        customData?.let { bodyMap["customData"] = GsonProvider.gson().toJson(it) }

        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(PayUtils.toJsonBody(bodyMap))
                .build()
            client().newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val responseData = if (response.isSuccessful) response.body?.string() ?: "" else ""
                    val result = if (responseData.isNotEmpty()) {
                        try {
                            val type: Type = object : TypeToken<ApiResponse<PaymentResult>>() {}.type
                            val respJson = GsonProvider.gson().fromJson<ApiResponse<out PaymentResult>>(responseData, type)
                            // A body whose data is absent resumes with null, just like a parse
                            // error.
                            if (respJson?.data is PaymentResult) respJson.data else null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null
                    if (continuation.isActive) continuation.resume(result)
                }
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }
    }

    /**
     * The first call builds the client through LongTimeoutClientFactory. Kotlin's default lazy is
     * synchronized, so concurrent first calls share one instance.
     */
    fun client(): OkHttpClient {
        return lazyClient.value
    }
}
