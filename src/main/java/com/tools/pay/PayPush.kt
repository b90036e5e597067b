/*
 * Calls the message service. Each request is a GET on baseUrl plus a path, with the token, package
 * name and os appended as query parameters. It runs on a shared, lazily built OkHttp client and
 * suspends until the answer arrives. fetchNoticeList turns a missing data field into an empty list
 * and fetchUnreadCount turns it into -1, but network errors, non-2xx statuses and bad JSON are
 * thrown to the caller. toNotice maps a push message to a Notice.
 */
package com.tools.pay

import app.pay.core.AccountRepository
import app.pay.core.GsonProvider
import app.pay.core.PayManager
import app.pay.core.ReleaseLogger
import com.google.gson.reflect.TypeToken
import com.tools.pay.net.DefaultClientFactory
import com.umeng.message.entity.UMessage
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import team.pay.model.Notice

/** 推送与消息中心的接口（token 绑定、消息列表、未读数） */
object PayPush {
    val httpClient: Lazy<OkHttpClient> = lazy(DefaultClientFactory)

    /** 消息服务地址；系统属性 app.host.pay 可替换两个默认地址 */
    fun baseUrl(): String {
        // Trailing slashes are trimmed because every path begins with '/'; an empty property falls
        // through to the defaults.
        System.getProperty("app.host.pay")?.takeIf { it.isNotEmpty() }?.let { return it.trimEnd('/') }
        return if (PayManager.payConfig.environment == ReleaseLogger.DEBUG) "http://203.0.113.16:8080" else "https://pay-service.example"
    }

    /** 消息接口的公共参数（设备 token、包名、系统） */
    val commonParams: String
        get() = "tk=${AccountRepository.getToken()}&pkg=${PayManager.context.packageName}&os=android"

    fun toNotice(message: UMessage): Notice = Notice().apply {
        // A push without msg_id gets an empty id, which MessageDetailActivity then looks for in
        // the first page.
        id = message.msg_id ?: ""
        title = message.title
        msg = message.text
    }

    suspend fun fetchNoticeList(page: Int, size: Int): List<Notice> =
        get("/api/notice/list?page=$page&size=$size", object : TypeToken<ApiResponse<List<Notice>>>() {}) ?: emptyList()

    /** 未读消息数；服务端没有返回时为 -1 */
    suspend fun fetchUnreadCount(): Int =
        get("/api/notice/unread", object : TypeToken<ApiResponse<Int>>() {}) ?: -1

    private suspend fun <T> get(path: String, type: TypeToken<ApiResponse<T>>): T? {
        // Chooses how the common parameters are joined: "/api/notice/list?page=1&size=10" gets
        // "&tk=", and "/api/notice/unread" gets "?tk=".
        val sep = if (path.contains('?')) "&" else "?"
        val request = okhttp3.Request.Builder().url("${baseUrl()}$path$sep$commonParams").get().build()
        return suspendCancellableCoroutine { cont ->
            httpClient.value.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val result = runCatching {
                        val text = response.body?.string() ?: ""
                        // The body is read before the status check, so it is consumed either way;
                        // a non-2xx status then fails the call with its code, for example "HTTP
                        // 500".
                        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                        GsonProvider.gson().fromJson<ApiResponse<T>>(text, type.type)?.data
                    }
                    if (cont.isActive) result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
                }

                override fun onFailure(call: Call, e: IOException) {
                    if (cont.isActive) cont.resumeWithException(e)
                }
            })
        }
    }
}
