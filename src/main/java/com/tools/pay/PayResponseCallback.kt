/*
 * Adapts an enqueued OkHttp call to a suspending caller. The JSON body is decoded into an
 * ApiResponse, and the continuation receives its PaymentInfo data. Any failed status, empty body,
 * decoding exception or IOException ends in null, so callers handle a single nullable outcome.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import app.pay.core.GsonProvider
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import team.pay.model.PaymentInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Callback that resumes continuation with PaymentInfo?.
 */
internal class PayResponseCallback(
    private val continuation: CancellableContinuation<PaymentInfo?>
) : Callback {

    /**
     * The captured generic type tells Gson to build PaymentInfo for the data field rather than a
     * plain map.
     */
    class PayResponseType : TypeToken<ApiResponse<PaymentInfo>>()

    override fun onResponse(call: Call, response: Response) {
        /**
         * An empty string marks an unusable response, so the parse step below returns null.
         */
        val responseData = if (response.isSuccessful) response.body?.string() ?: "" else ""
        // Parsing data
        val info = if (responseData.isNotEmpty()) {
            try {
                val type: Type = PayResponseType().type
                val respJson = GsonProvider.gson().fromJson<ApiResponse<out PaymentInfo>>(responseData, type)
                // Resolve type
                if (respJson?.data is PaymentInfo) {
                    respJson.data
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        /**
         * A cancelled continuation is left untouched, so a late response causes no error.
         */
        if (continuation.isActive) {
            continuation.resume(info)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
