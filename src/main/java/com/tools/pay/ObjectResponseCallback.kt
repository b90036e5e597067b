/*
 * Completes a suspended call with the PkgConfig under data in the envelope, using an inline type
 * token because the envelope type is fixed. A network error, a non-2xx status, an empty body, bad
 * JSON and a missing data key all resume with null, so callers cannot tell these cases apart.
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
import team.pay.model.PkgConfig

/**
 * Callback that resumes continuation with the SKU page config of the envelope.
 */
internal class ObjectResponseCallback(
    private val continuation: CancellableContinuation<PkgConfig?>
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val responseData = if (response.isSuccessful) response.body?.string() ?: "" else ""
        val result: PkgConfig? = if (responseData.isNotEmpty()) {
            try {
                GsonProvider.gson().fromJson<ApiResponse<PkgConfig>>(responseData, object : TypeToken<ApiResponse<PkgConfig>>() {}.type)?.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        // Resumes only while the continuation is active, so the late answer to a cancelled call is
        // dropped.
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }
}
