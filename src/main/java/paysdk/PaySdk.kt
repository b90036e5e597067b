package paysdk

import android.annotation.SuppressLint
import android.content.Context
import app.pay.core.PayManager

/** 支付 SDK 的上下文与渠道名称 */
@SuppressLint("StaticFieldLeak")
object PaySdk {
    lateinit var context: Context

    fun channelName(payChannel: Int): String = PayManager.getChannelName(payChannel)
}
