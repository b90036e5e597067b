/*
 * Handles one-key login token callbacks from the gateway auth SDK, and also acts as a LevelLogger
 * that writes to Android's log. A success response with code "600000" turns the token into a login
 * request run through a BlockHolder pipeline. Failure codes other than "700000", and exceptions in
 * either callback, fall back to opening PlNoteLoginActivity for direct login. Shared state lives
 * on PhoneLoginUi: loadingDialog is cleared at the start of both callbacks, verifyToken keeps the
 * latest token, and loading (set on "600001") picks the failure callback.
 */
package app.login2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.login.ui.PhoneLoginUi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.LevelLogger
import login.PhoneLoginApi
import java.util.logging.Level

/**
 * host is cast to Activity for navigation, so those paths throw ClassCastException unless host is
 * one. Logging uses the login module's tag.
 */
class OneKeyTokenListener(private val host: Any) : TokenResultListener, LevelLogger {
    /**
     * Level.OFF is dropped; otherwise the message and the throwable's stack trace, joined by a
     * newline, are logged at the priority from toAndroidLogPriority.
     */
    override fun logWithThrowable(level: Level, s: String, throwable: Throwable) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "PhoneLoginHelper", s + '\n' + Log.getStackTraceString(throwable))
        }
    }

    override fun onTokenSuccess(response: String) {
        val helper = PhoneLoginHelper
        // Both loading indicators are closed before parsing, so they disappear even when the
        // response cannot be parsed.
        helper.mLoadDialogCallback?.dismissLoading()

        PhoneLoginUi.loadingDialog?.dismiss()
        PhoneLoginUi.loadingDialog = null

        try {
            val tokenRet = TokenRet.fromJson(response)
            // Setting loading here makes a later failure go to onLoginFailed instead of
            // onAliResult.
            if ("600001" == tokenRet.code) {
                helper.mPlCallback?.onOneKeyLogin()
                LogUtil.info("唤起授权页成功：$response")
                PhoneLoginUi.loading = true
            }
            if ("600000" == tokenRet.code) {
                LogUtil.info("获取token成功")
                PhoneLoginUi.verifyToken = tokenRet.token
                val bean = OneKeyLoginRequestBean()
                bean.accessToken = PhoneLoginUi.verifyToken

                // Without a Retrofit instance no request is sent, but the listener is still
                // detached below, so this instance gets no further token callbacks.
                val api = helper.mRetrofit?.create(PhoneLoginApi::class.java)
                if (api != null) {
                    requestOneKeyLogin(
                        host as Activity,
                        api,
                        bean
                    )
                }
                LogUtil.debug("PhoneLoginHelper", "token = ***")
                PhoneLoginUi.authHelper?.setAuthListener(null)
            }
        } catch (exception: Exception) {
            // Covers a parse failure in TokenRet.fromJson and anything thrown while starting the
            // request; either way the user is sent to direct login.
            LogUtil.error("PhoneLoginHelper", "onTokenSuccess catch Exception" + exception.message)
            exception.printStackTrace()
            val context = host as Activity
            openDirectLogin(context, PhoneLoginUi.showAliLogin)
        }
    }

    private fun requestOneKeyLogin(
        activity: Activity,
        api: PhoneLoginApi,
        bean: OneKeyLoginRequestBean
    ) {
        // One BlockHolder carries the suspend login call, the success handler and the error
        // handler. It feeds both BlockExceptionHandler, installed as the coroutine's exception
        // handler, and ResultDispatchCoroutine, which runs the call on the main dispatcher.
        val scope = MainScope()
        val holder = BlockHolder().apply {
            block = { oneKeyLoginSuspend(api, bean) }
            onSuccess = { OneKeyLoginResultHandler(activity)(it as OneKeyLoginResultBean?) }
            onError = LoginErrorHandler(activity)
        }
        scope.launch(BlockExceptionHandler(holder)) {
            ResultDispatchCoroutine(Dispatchers.Main, holder).run(this)
        }
    }

    override fun logMessage(level: Level, message: String) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "PhoneLoginHelper", message)
        }
    }

    override fun onTokenFailed(response: String) {
        LogUtil.error("PhoneLoginHelper", "onTokenFailed：$response")
        val helper = PhoneLoginHelper
        helper.mLoadDialogCallback?.dismissLoading()

        PhoneLoginUi.loadingDialog?.dismiss()
        PhoneLoginUi.loadingDialog = null
        PhoneLoginUi.authHelper?.hideLoginLoading()

        try {
            val tokenRet = TokenRet.fromJson(response)
            // Every code except "700000" counts as a failure. If fromJson returns null, the code
            // and message fall back to "-2" and "", so with loading false the result is
            // onAliResult("-2", "") followed by direct login.
            if ("700000" != tokenRet?.code) {
                // loading is true only after code "600001", so errors after the auth page opened
                // use onLoginFailed and earlier ones use onAliResult.
                if (PhoneLoginUi.loading) {
                    if (helper.mPlCallback != null) {
                        helper.mPlCallback
                            ?.onLoginFailed(
                                "one_key_login",
                                tokenRet?.code ?: "-2",
                                tokenRet?.code ?: "-2",
                                tokenRet?.msg ?: ""
                            )
                    }
                } else {
                    helper.mPlCallback?.onAliResult(
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                }
                val context = host as Activity
                openDirectLogin(context, PhoneLoginUi.showAliLogin)
            } else {
                // Code "700000" only reports onCancel and opens no fallback page.
                helper.mPlCallback?.onCancel()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            LogUtil.error("PhoneLoginHelper", "onTokenFailed catch Exception：" + exception.message)
            val context = host as Activity
            openDirectLogin(context, PhoneLoginUi.showAliLogin)
        }
        // These resets sit outside the try, so they run after every branch, including the catch:
        // loading returns to false for the next attempt, the auth page closes and the listener is
        // detached.
        PhoneLoginUi.loading = false
        PhoneLoginUi.authHelper?.quitLoginPage()
        PhoneLoginUi.authHelper?.setAuthListener(null)
    }

    /**
     * A null context starts nothing; otherwise PlNoteLoginActivity opens with open_type
     * "dire_open" and the given show-Ali-login flag.
     */
    private fun openDirectLogin(context: Context?, isShowAliLogin: Boolean) {
        if (context != null) {
            val intent = Intent(context, PlNoteLoginActivity::class.java)
            intent.putExtra("is_show_ali_login", isShowAliLogin)
            intent.putExtra("open_type", "dire_open")
            context.startActivity(intent)
        }
    }

    /**
     * Maps java.util.logging levels by intValue: FINER (400) gives VERBOSE, FINE (500) and CONFIG
     * (700) give DEBUG, INFO (800) gives INFO, WARNING (900) gives WARN, and SEVERE (1000) or
     * higher gives ERROR.
     */
    fun toAndroidLogPriority(level: Level): Int {
        val value = level.intValue()
        return if (value < 800) {
            if (value < 500) Log.VERBOSE else Log.DEBUG
        } else if (value < 900) {
            Log.INFO
        } else if (value < 1000) {
            Log.WARN
        } else {
            Log.ERROR
        }
    }
}
