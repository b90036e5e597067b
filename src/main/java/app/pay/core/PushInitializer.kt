/*
 * Sets up UMeng push for the pay code and forwards push events to an optional PushListener. start
 * initialises UMConfigure with the given key, channel and secret, then registers
 * PushRegisterCallback and installs the click and message handlers on the PushAgent for this
 * context. On registration the token is saved to SettingsPreferences and bound on the server.
 * Clicks and received messages are converted with PayPush.toNotice before they reach the listener.
 */
package app.pay.core

import android.content.Context
import app.callback.NoticeCallback
import com.tools.pay.PayPush
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.entity.UMessage
import okhttp3.Request
import util.ToastUtil

/**
 * 推送初始化控制器
 * 封装 UMeng 推送初始化与设备 token 绑定
 */
class PushInitializer(
    private val context: Context,
    private val appKey: String,
    private val channel: String,
    private val pushSecret: String,
    private val listener: PushListener?,
) {

    fun start() {
        UMConfigure.init(
            context,
            appKey,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            pushSecret
        )
        // Each call looks up the PushAgent for the same context, and both handlers share the
        // listener given to the constructor.
        PushAgent.getInstance(context).register(PushRegisterCallback())
        PushAgent.getInstance(context).setNotificationClickHandler(PushClickHandler(listener = listener))
        PushAgent.getInstance(context).setMessageHandler(PushMessageHandler(listener = listener))
    }

    /**************************** 内部回调类 ****************************/

    internal class PushRegisterCallback : IUmengRegisterCallback {
        override fun onSuccess(deviceToken: String?) {
            ToastUtil.log("Push register onSuccess, deviceToken=$deviceToken")
            // The stored token is overwritten on every success; a null token is stored as an empty
            // string and no bind request follows.
            SettingsPreferences.deviceToken = deviceToken ?: ""
            if (deviceToken != null) {
                // Posts the token to the bind endpoint with PayPush.commonParams in the query;
                // debug is 1 only when the configured environment equals ReleaseLogger.DEBUG. The
                // call is enqueued, so NoticeCallback handles the response later.
                val builder = PayPush.httpClient.value.newCall(
                    Request.Builder()
                        .url("${PayPush.baseUrl()}/api/notice/umeng/bind?${PayPush.commonParams}")
                        .post(
                            PayUtils.toJsonBody(
                                mapOf(
                                    "deviceToken" to deviceToken,
                                    "os" to "android",
                                    "debug" to if (PayManager.payConfig.environment == ReleaseLogger.DEBUG) "1" else "0",
                                    "openId" to ""
                                )
                            )
                        )
                        .build()
                )
                builder.enqueue(NoticeCallback())
            }
        }

        override fun onFailure(errCode: String?, errDesc: String?) {
            ToastUtil.log("Push register fail, errCode=$errCode errDesc=$errDesc")
        }
    }

    internal class PushClickHandler(private val listener: PushListener?) : UmengNotificationClickHandler() {
        override fun dealWithCustomAction(context: Context?, message: UMessage?) {
            super.dealWithCustomAction(context, message)
            ToastUtil.log("Push dealWithCustomAction $message")
            message?.let {
                listener?.onPushClicked(PayPush.toNotice(it))
            }
        }

        /**
         * super is not called here, so only the listener receives the click; a null message is
         * dropped.
         */
        override fun openActivity(context: Context?, message: UMessage?) {
            ToastUtil.log("Push openActivity $message")
            if (message != null) {
                listener?.onPushClicked(PayPush.toNotice(message))
            }
        }
    }

    internal class PushMessageHandler(private val listener: PushListener?) : UmengMessageHandler() {

        override fun dealWithNotificationMessage(context: Context?, message: UMessage?) {
            PayPush.commonParams
            // When SettingsPreferences.enabled is false the base handler is skipped, so the
            // notification is not shown.
            if (SettingsPreferences.enabled) {
                super.dealWithNotificationMessage(context, message)
            }
        }

        override fun handleMessage(context: Context?, message: UMessage?) {
            // The listener sees the notice before the base handler processes the message.
            message?.let {
                listener?.onPushReceived(PayPush.toNotice(it))
            }
            super.handleMessage(context, message)
        }
    }
}
