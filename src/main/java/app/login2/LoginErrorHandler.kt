/*
 * Handles a failed one-key login by reporting the failure to the registered callback, logging the
 * message, opening PlNoteLoginActivity with the current display flag, and closing the
 * authorization page last.
 */
package app.login2

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import app.login.ui.PhoneLoginUi

/**
 * 函数功能：处理一键登录错误，跳转到 PlNoteLoginActivity 并退出授权页
 */
class LoginErrorHandler(
    private val activity: Activity
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Fixed codes are reported whatever the actual error was.
        PhoneLoginHelper.mPlCallback?.onLoginFailed("one_key_login", "-1", "net_err", "-1")
        LogUtil.logError(error.message + " ")
        val showAliLogin = PhoneLoginUi.showAliLogin
        if (activity != null) {
            val intent = Intent(activity, PlNoteLoginActivity::class.java).apply {
                putExtra("is_show_ali_login", showAliLogin)
                putExtra("open_type", "dire_open")
            }
            activity.startActivity(intent)
        }
        PhoneLoginUi.authHelper?.quitLoginPage()
    }
}
