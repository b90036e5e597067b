/*
 * Drives payments. pay looks up the handler registered for the SKU's channel and shows a loading
 * dialog. On the handler's callback it either logs pay_suc, hides the dialog and refetches user
 * info after a delay, or logs pay_fail and routes a message to the caller or to a dialog. Loading
 * is shown through payConfig.uiBridge when it supplies hooks, otherwise through one cached
 * LoadingDialog. payConfig and context are lateinit and must be set before any of this runs.
 */
package app.pay.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.tools.pay.BaseResponseCallback
import com.tools.pay.R
import com.tools.pay.net.Request
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.pay.platform.PayCallback
import app.pay.platform.PayRequest
import team.pay.model.Sku
import team.pay.model.SubscriptionInfo
import util.ToastUtil

/**
 * 支付管理器 - 核心支付逻辑入口
 *
 * 提供发起支付、显示/隐藏加载框、取消订阅等功能。
 */

@SuppressLint("StaticFieldLeak")
internal object PayManager {
    /** 用户订阅状态，对应 [AccountRepository.userState] */

    val userState: MutableStateFlow<SubscriptionInfo?> = AccountRepository.userState

    /** 订阅信息界面读取的用户状态，即 [userState] */
    val userInfoFlow: MutableStateFlow<SubscriptionInfo?>
        get() = userState

    /** 取消订阅的接口请求 */
    suspend fun unsubscribe(channel: Int): RefundResult? {
        // The channel goes in the query string, and the POST body is built from an empty map.
        val url = "${Request.baseUrl()}/api/v1/sku/payment/unsubscribe?payChannel=$channel"
        val params = emptyMap<String, Any>()
        // Suspends until BaseResponseCallback, which is handed the continuation, resumes it from
        // the enqueued call.
        return suspendCancellableCoroutine<RefundResult?> { continuation ->
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(PayUtils.toJsonBody(params))
            val request = builder.build()
            Request.client().newCall(request).enqueue(BaseResponseCallback(continuation))
        }
    }

    /** 获取渠道名称 */
    internal fun getChannelName(payChannel: Int): String {
        // Channels 0, 1, 5 and 7 map to name strings; any other channel yields an empty string.
        return when(payChannel) {
            0 -> context.getString(R.string.pay_sdk_wx_app)
            1 -> context.getString(R.string.pay_sdk_alipay_app)
            5 -> context.getString(R.string.pay_sdk_huawei_pay)
            7 -> context.getString(R.string.pay_sdk_honor_pay)
            else -> ""
        }
    }

    fun pay(activity: Activity?, sku: Sku, extra: Map<String,String>?, onPaySuccess: ((Sku) -> Unit)?,onPayFailed:((sku:Sku?,code:Int,message:String)->Unit)?) {
        ToastUtil.show("pay $sku")
        val payHandle = PlatformRegistry.handlers[sku.payChannel]
        // With no handler for the channel, it fails at once with code -1 and never shows the
        // loading dialog.
        if(payHandle == null){
            ToastUtil.show("not support pay channel ${sku.payChannel}")
            notifyPayFailed(activity, sku, -1, context.getString(R.string.pay_sdk_not_support), onPayFailed)
            return
        }

        // Shown before handing off; both callback paths hide it again, onSuccess directly and
        // onFailed through notifyPayFailed.
        showPayDialog(activity)
        payHandle.pay(PayRequest(activity, sku, extra),object : PayCallback{
            override fun onSuccess() {
                EventTracker.onEvent("pay_suc", null)
                userState.value.let{
                    userState.value = it?.copy()
                }

                dismissPayDialog(activity)
                // 延迟 1 秒后重新拉取用户信息
                MainScope().launch {
                    delay(1000)
                    AccountRepository.fetchUserInfo()
                }

                onPaySuccess?.invoke(sku)
            }

            override fun onFailed(code: Int) {
                EventTracker.onEvent("pay_fail", mapOf("code" to code))
                // In failMessage, -2 yields the cancel text and -10 the not-installed text with
                // getChannelName filled in. For example, channel 7 with code -10 inserts the
                // pay_sdk_honor_pay string; any other code gives the generic failure text.
                notifyPayFailed(activity, sku, code, failMessage(sku, code), onPayFailed)
            }
        })
    }

    /** 渠道失败码对应的提示 */
    private fun failMessage(sku: Sku, code: Int): String = when (code) {
        -2 -> context.getString(R.string.pay_sdk_pay_cancel)
        -10 -> context.getString(R.string.pay_sdk_failed_not_install, getChannelName(sku.payChannel))
        else -> context.getString(R.string.pay_sdk_pay_fail)
    }

    private fun notifyPayFailed(
        activity: Activity?,
        sku: Sku?,
        code: Int,
        message: String,
        onPayFailed: ((sku: Sku?, code: Int, message: String) -> Unit)?
    ) {
        ToastUtil.show("pay onPayFailed $code $message")
        dismissPayDialog(activity)
        // A caller callback takes precedence. When one is given, no dialog is shown; otherwise a
        // message dialog appears only if activity is non-null.
        if (onPayFailed != null) {
            onPayFailed(sku, code, message)
            return
        }

        activity?.let { act ->
            val builder = InviteDialogBase(act)
            builder.message = message
            builder.setPositiveButton(act.getString(R.string.ok), null)
            builder.show()
        }
    }

    /** 加载框显示状态跟踪 */
    private var loadingDialog: LoadingDialog? = null

    /** 隐藏支付加载框 */
    fun dismissPayDialog(activity: Activity?) {
        if (activity == null) {
            return
        }
        // When uiBridge supplies hideLoading, that hook does the hiding and the cached dialog is
        // left untouched.
        val handler = payConfig.uiBridge
        if (handler?.hideLoading != null) {
            handler.hideLoading?.invoke(activity)
            return
        }
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /** 显示支付加载框（若已显示则不会重复显示） */
    fun showPayDialog(activity: Activity?) {
        if (activity == null) {
            return
        }
        val handler = payConfig.uiBridge
        if (handler?.showLoading != null) {
            handler.showLoading?.invoke(activity)
            return
        }
        // Created once and reused across calls until dismissPayDialog clears it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        // 仅当未显示时调用 show()
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    /** 全局配置 */
    internal lateinit var payConfig: PayConfig
    /**
     * Reading either lateinit field before assignment throws; getChannelName, failMessage and the
     * pay paths all read context.
     */
    internal lateinit var context: Context

    @JvmName("payConfigValue")
    fun getPayConfig(): PayConfig = payConfig

    @JvmName("appContextValue")
    fun getAppContext(): Context = context

    val appContext: Context
        get() = context
}
