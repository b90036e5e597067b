package com.tools.pay

import app.pay.core.GsonProvider
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import team.pay.model.Sku

/**
 * Callback that resumes continuation with the SKU list of the envelope.
 */
internal class ListResponseCallback(
    private val continuation: CancellableContinuation<List<Sku>?>
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val responseData = if (response.isSuccessful) response.body?.string() ?: "" else ""
        val result: List<Sku>? = if (responseData.isNotEmpty()) {
            try {
                GsonProvider.gson().fromJson<ApiResponse<List<Sku>>>(responseData, object : TypeToken<ApiResponse<List<Sku>>>() {}.type)?.data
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
