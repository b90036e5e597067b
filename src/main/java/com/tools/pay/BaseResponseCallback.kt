/*
 * Completes a suspended call with a RefundResult parsed from the whole response body. Every
 * failure resumes with null instead of throwing: a network error, a non-2xx status, an empty body
 * or bad JSON. Callers therefore see only a result or null.
 */
package com.tools.pay

import app.pay.core.GsonProvider
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.pay.core.RefundResult

/**
 * Callback that resumes continuation with the parsed envelope (status and refund data).
 */
internal class BaseResponseCallback(
    private val continuation: CancellableContinuation<in RefundResult?>
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val responseData = if (response.isSuccessful) response.body?.string() ?: "" else ""
        val result: RefundResult? = if (responseData.isNotEmpty()) {
            try {
                GsonProvider.gson().fromJson(responseData, RefundResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        // Resumes only while the continuation is active, so the answer to a cancelled call is
        // dropped.
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }
}
