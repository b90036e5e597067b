/*
 * Submits a phone number and SMS verification code through PhoneLoginApi.login and reports the
 * outcome to PhoneLoginHelper.mPlCallback under "sms_login". The fragment's loading indicator is
 * shown first and hidden on every exit path except cancellation. On success the code also quits
 * the auth page and finishes the fragment's activity.
 */
package app.login2

import app.login.ui.PhoneLoginUi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CancellationException
import login.PhoneLoginApi

class VerifyCodeSubmitCoroutine(
    private val frag: PlVerifyInputFrag,
    private val phone: String,
    private val verifyCode: String
) {
    suspend fun run() {
        frag.showLoading()

        val bean = OneKeyLoginRequestBean()
        bean.phoneNumber = phone
        bean.verifyCode = verifyCode

        LogUtil.error(
            "PhoneLoginHelper",
            "submitVerify:" + bean.phoneNumber + " -- ***"
        )

        // Any exception while creating or calling the API becomes a null result, and a missing
        // Retrofit instance also yields null; both are handled below as a network error. A
        // cancellation (the page left) ends the request quietly.
        val result: OneKeyLoginResultBean? = try {
            val api = PhoneLoginHelper.mRetrofit?.create(PhoneLoginApi::class.java)
            api?.login(
                PhoneLoginHelper.params.pkg,
                PhoneLoginHelper.params.token,
                "android",
                8,
                bean
            )
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            null
        }

        // The -100 default only feeds the log line; a missing message is handled separately below.
        val code = result?.message?.code ?: -100
        LogUtil.error("PhoneLoginHelper", "checkVerifyCode:$code")

        val message = result?.message
        if (message == null) {
            PhoneLoginHelper.mPlCallback?.onLoginFailed("sms_login", "-1", "net_err", "-1")
            frag.hideLoading()
            return
        }

        if (message.code != 200) {
            PhoneLoginHelper.mPlCallback
                ?.onLoginFailed("sms_login", message.code.toString(), result?.message?.messageInfo.toString(), "")
            frag.hideLoading()
            return
        }

        PhoneLoginHelper.mPlCallback?.onLoginSuccess("sms_login")
        // Exceptions here, such as requireActivity on a detached fragment, are ignored so that
        // hideLoading still runs.
        try {
            PhoneLoginUi.authHelper?.quitLoginPage()
            frag.requireActivity().finish()
        } catch (e: Exception) {
        }
        frag.hideLoading()
    }
}
