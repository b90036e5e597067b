/*
 * Completes a suspended call with the data list from the envelope, parsed with the caller's
 * envelopeType because T is erased at runtime. A network error, a non-2xx status, an empty body,
 * bad JSON or missing data all resume with null. An empty list therefore means the server sent an
 * empty list.
 */
package com.tools.pay

import app.pay.core.GsonProvider
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.lang.reflect.Type

/**
 * Callback that resumes continuation with the list in the envelope (SKUs, subscription records),
 * read as envelopeType, e.g. ApiResponse<List<Sku>>.
 */
internal class ListResponseCallback<T>(
    private val continuation: CancellableContinuation<List<T>?>,
    private val envelopeType: Type
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val responseData = if (response.isSuccessful) response.body?.string() ?: "" else ""
        val result: List<T>? = if (responseData.isNotEmpty()) {
            try {
                // envelopeType must describe ApiResponse<List<T>>, since the cast to that type is
                // unchecked and its elements are not checked here.
                GsonProvider.gson().fromJson<ApiResponse<List<T>>>(responseData, envelopeType)?.data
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
}
