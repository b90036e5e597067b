/*
 * Sends the SMS code request for one phone number. The reply becomes a toast, a callback event
 * and, on success, the resend countdown. The fragment's loading indicator is shown before the
 * request and hidden after the reply is handled. A thrown network error or a missing Retrofit
 * yields a null result, which is treated as a network failure. Cancellation is rethrown so the
 * coroutine stops.
 */
package app.login2

import android.widget.Toast
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CancellationException
import login.PhoneLoginApi

/**
 * 函数功能：协程挂起函数，获取验证码
 */
class VerifyCodeRequest(
    private val fragment: PlVerifyInputFrag,
    private val phoneNumber: String
) {
    suspend fun requestVerifyCode() {
        fragment.showLoading()
        val requestBean = OneKeyLoginRequestBean()
        requestBean.phoneNumber = phoneNumber
        LogUtil.log("PhoneLoginHelper", "get-verify:${requestBean.phoneNumber}")
        // When mRetrofit is null, the whole chain yields null without calling the server; the
        // constant arguments are sent as they stand.
        val result: OneKeyLoginResultBean? = try {
            PhoneLoginHelper.mRetrofit
                ?.create(PhoneLoginApi::class.java)
                ?.sendLoginSms(
                    PhoneLoginHelper.params.pkg,
                    PhoneLoginHelper.params.token,
                    "android",
                    8,
                    requestBean
                )
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation working. Swallowing it into null would show a failure
            // toast and report onVerifyCodeFail for a request that was only cancelled.
            throw e
        } catch (_: Exception) {
            null
        }
        // -100 in this log marks a missing result or a missing message.
        LogUtil.log("PhoneLoginHelper", "getVerifyResultCode:${result?.message?.code ?: -100}")
        if (result != null && result.message != null) {
            val code = result.message!!.code
            if (code == 200) {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.str_pl_verify_suc,
                    Toast.LENGTH_SHORT
                ).show()
                PhoneLoginHelper.mPlCallback?.onVerifyCodeSent()
                fragment.startVerifyCountDown()
            } else {
                PhoneLoginHelper.mPlCallback?.onVerifyCodeFail(
                    code.toString(),
                    result.message?.messageInfo ?: "",
                    ""
                )
                // Only code 401 together with messageInfo H4002 picks
                // str_pl_verify_time_space_short_text. Every other server failure shows
                // str_pl_verify_fail.
                val resId = if (code == 401 && result.message?.messageInfo == "H4002") {
                    R.string.str_pl_verify_time_space_short_text
                } else {
                    R.string.str_pl_verify_fail
                }
                Toast.makeText(fragment.requireContext(), resId, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(
                fragment.requireContext(),
                R.string.str_pl_verify_fail,
                Toast.LENGTH_SHORT
            ).show()
            // A null reply or null message is reported as code -1 with net_err, unlike server
            // failures, which pass their own code and messageInfo.
            PhoneLoginHelper.mPlCallback?.onVerifyCodeFail("-1", "net_err", "-1")
        }
        fragment.hideLoading()
    }
}
