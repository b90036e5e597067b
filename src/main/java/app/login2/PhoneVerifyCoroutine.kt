/*
 * Requests an SMS verification code for a phone number and reports the outcome through toasts, the
 * shared login callback and navigation. verifyPhoneCode shows the fragment's loading state, sends
 * the number through the Retrofit PhoneLoginApi, then branches on the response code: 200 shows a
 * success toast, calls onVerifyCodeSent and navigates to the survey destination carrying
 * mPlInputPhone; any other code calls onVerifyCodeFail and shows a failure toast chosen from the
 * code. A null result is handled as a network failure. Loading is hidden at the end, but a
 * cancellation rethrows before hideLoading is reached.
 */
package app.login2

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.callaren.phonelogin.R
import kotlinx.coroutines.CancellationException
import login.PhoneLoginApi

/**
 * phone is the number sent to the server, while mPlInputPhone is only forwarded to the next screen
 * as extra_phone.
 */
internal suspend fun verifyPhoneCode(frag:PlPhoneInputFrag, phone:String, mPlInputPhone:String){

    frag.showLoading()

    val bean = OneKeyLoginRequestBean()
    bean.phoneNumber = phone
    LogUtil.log("PhoneLoginHelper", "phone-get-verify:" + bean.phoneNumber)

    // An exception or a missing mRetrofit leaves result null, which falls through to the
    // network-error branch below; a cancellation (the page left) ends the request quietly.
    val result: OneKeyLoginResultBean? = try {
        val api = PhoneLoginHelper.mRetrofit?.create(PhoneLoginApi::class.java)
        api?.sendLoginSms(
            PhoneLoginHelper.params.pkg,
            PhoneLoginHelper.params.token,
            "android",
            8,
            bean
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    // Logs -100 when there is no result or no message.
    LogUtil.log("PhoneLoginHelper", "phone-getVerifyResultCode:" + (result?.message?.code ?: -100))

    // A response that arrives without a message takes the same run branch as a failed call, so it
    // is also reported as a network error.
    result?.message?.let { message ->
        val code = message.code
        when {
            code == 200 -> {
                with(frag) {
                    Toast.makeText(
                        requireContext(),
                        R.string.str_pl_verify_suc,
                        Toast.LENGTH_SHORT
                    ).show()
                    //验证成功
                    PhoneLoginHelper.mPlCallback?.onVerifyCodeSent()
                }
                // Navigation errors are swallowed so the success path still goes on to
                // hideLoading.
                try {
                    with(frag) {
                        findNavController().navigate(
                            R.id.pn_power_to_target_survey,
                            Bundle().apply {
                                putString("extra_phone", mPlInputPhone)
                            })
                    }
                } catch (_: java.lang.Exception) {

                }
            }
            else -> {
                // The server's message info is passed as the reason, or empty when absent; the
                // third argument is always empty on this path.
                PhoneLoginHelper.mPlCallback?.onVerifyCodeFail(
                    code.toString(),
                    message.messageInfo ?: "",
                    ""
                )
                // Only code 401 together with message info H4002 selects the interval-too-short
                // text; for example 401 with other info, or 500, shows the generic failure text.
                val errorStringId = if (code == 401 && message.messageInfo == "H4002") {
                    // 验证码发送时间间隔太短
                    R.string.str_pl_verify_time_space_short_text
                } else {
                    R.string.str_pl_verify_fail
                }

                with(frag) {
                    Toast.makeText(
                        requireContext(),
                        errorStringId,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

    } ?: run {
        //call error
        with(frag) {
            Toast.makeText(
                requireContext(),
                R.string.str_pl_verify_fail,
                Toast.LENGTH_SHORT
            ).show()
            // A null result reports "-1" as code and message, with "net_err" as the reason.
            PhoneLoginHelper.mPlCallback?.onVerifyCodeFail("-1","net_err","-1")
        }
    }

    frag.hideLoading()
}
