/*
 * An OkHttp interceptor that logs the device in before requests while
 * SettingsPreferences.registered is false. It repeats a request once after a fresh login when the
 * server answers with status code 300 and message "H3015". Requests carrying a "Register" header
 * skip both the login and the retry.
 */
package app.pay.core

import com.tools.pay.net.Request
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import util.ToastUtil

internal class RegisterRetryInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headerBuilder = request.headers.newBuilder()
        val supportRetry = request.header("Register") == null

        // Checked again inside the lock so that concurrent requests waiting on it trigger a single
        // login.
        if (supportRetry && !SettingsPreferences.registered) {
            synchronized(this) {
                if (!SettingsPreferences.registered) {
                    SettingsPreferences.registered = Request.login()
                }
            }
        }
        val resultContent: String
        val response = chain.proceed(request.newBuilder().headers(headerBuilder.build()).build())
        val resultResponse = response.body
        // A response body can only be read once, so it is buffered here and rebuilt into the
        // returned response below.
        resultContent = resultResponse?.string() ?: ""

        try {
            if (supportRetry && resultContent.isNotEmpty()) {
                val resultWrapper = GsonProvider.gson().fromJson(resultContent, RefundResult::class.java)
                if (SettingsPreferences.registered) {
                    // 已经注册
                    if (resultWrapper.status?.code == 300) {
                        // 接口异常
                        if (resultWrapper.status?.message == "H3015") {
                            // 设备需要重新注册
                            SettingsPreferences.registered = false
                            // This path sets the flag and logs in again without a second check, so
                            // each concurrent "H3015" answer causes its own login.
                            synchronized(this) {
                                ToastUtil.log("H3015, register again")
                                SettingsPreferences.registered = Request.login()
                            }
                            ToastUtil.log("start original request again")
                            // The repeated response is returned without this check, so each call
                            // retries at most once.
                            return chain.proceed(request.newBuilder().headers(headerBuilder.build()).build())
                        }
                    }
                }
            }
        } catch (ignore: Exception) {
        }

        // Parse errors are ignored and fall through to here, returning the buffered body with the
        // original content type.
        return response.newBuilder()
            .body(resultContent.toResponseBody(resultResponse?.contentType())).build()
    }
}
