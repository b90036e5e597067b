/*
 * Handles the result of a one-key login request. A message code of 200 reports success through
 * PhoneLoginHelper.mPlCallback and closes the auth page. Any other outcome reports a failure,
 * opens PlNoteLoginActivity, and then closes the auth page too. The class is a function type, so
 * an instance can be passed directly wherever a result callback is expected.
 */
package app.login2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.login.ui.PhoneLoginUi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity

class OneKeyLoginResultHandler(val activity: Activity) :
    (OneKeyLoginResultBean?) -> Unit {

    override fun invoke(result: OneKeyLoginResultBean?) {

        LogUtil.print("成功 = $result} ")

        // Success needs a non-null result, a non-null message and a code of exactly 200. A null
        // result or message falls through to the failure branch.
        val success = result?.message != null && result.message!!.code == 200
        if (success) {

            LogUtil.print("PhoneLoginHelper", "onTokenSuccess onSuccess and refresh")
            PhoneLoginHelper.mPlCallback?.onLoginSuccess("one_key_login")
            val helper = PhoneLoginUi.authHelper
            helper?.quitLoginPage()
        } else {
            val errorCode = result?.message?.code
            // A present code means the server answered with an error, and that code and its
            // messageInfo are passed on. A missing message or code is reported as net_err with
            // code -1.
            if (errorCode != null) {
                LogUtil.print("PhoneLoginHelper", "onTokenSuccess onSuccess fail " + result?.message)
                PhoneLoginHelper.mPlCallback?.onLoginFailed(
                    "one_key_login",
                    result?.message?.code.toString() + "",
                    result?.message?.messageInfo + "",
                    ""
                )
            } else {
                LogUtil.print("PhoneLoginHelper", "onTokenSuccess onSuccess fail NET_ERR_CODE")
                PhoneLoginHelper.mPlCallback
                    ?.onLoginFailed("one_key_login", "-1", "net_err", "-1")
            }
            // After any failure, PlNoteLoginActivity opens, given PhoneLoginUi.showAliLogin as
            // is_show_ali_login.
            val showAliLogin = PhoneLoginUi.showAliLogin
            val context: Context? = activity
            if (context != null) {
                val intent = Intent(context, PlNoteLoginActivity::class.java)
                intent.putExtra("is_show_ali_login", showAliLogin)
                // open_type is always dire_open here, whatever the failure kind.
                intent.putExtra("open_type", "dire_open")
                context.startActivity(intent)
            }
            val helper = PhoneLoginUi.authHelper
            helper?.quitLoginPage()
        }
    }
}
