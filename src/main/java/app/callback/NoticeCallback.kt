/*
 * Handles the OkHttp result of a push binding request by logging it.
 */
package app.callback

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import util.ToastUtil

/** 友盟 token 绑定请求的结果，只记录调试日志 */
class NoticeCallback : Callback {
    override fun onResponse(call: Call, response: Response) {
        // use closes the response, which releases its body, after the status code has been logged.
        response.use { ToastUtil.log("push bind result ${it.code}") }
    }

    override fun onFailure(call: Call, e: IOException) {
        ToastUtil.log("push bind fail $e")
    }
}
