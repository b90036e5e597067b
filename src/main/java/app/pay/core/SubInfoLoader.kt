/*
 * Fetches subscription info for a SubInfoActivity and writes it into the activity's views. load
 * queries the channels and stores the found payChannel on the activity, where the cancel flow
 * reads it. It then fills in the next pay date, the amount and the channel name, and sets whether
 * the cancel button is enabled.
 */
package app.pay.core

import android.widget.TextView
import com.tools.pay.R
import com.tools.pay.net.Request
import com.tools.pay.ui.SubInfoActivity
import team.pay.model.SubscribeInfo
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 订阅信息加载与 UI 更新
 */
internal class SubInfoLoader(private val activity: SubInfoActivity) {

    suspend fun load() {
        var info: SubscribeInfo? = null
        for (element in activity.channels) {
            // Channels are queried in order until a result carries a payChannel. For example, with
            // channels [1, 5], if channel 1 returns info with a null payChannel, channel 5 is
            // queried and its result replaces it, even when that result is null.
            if (info == null || info.payChannel == null) {
                info = Request.getSubscribeInfo(element)
            }
        }

        // With no channels or no result, every field shows no-info text and payChannel becomes -1.
        val subInfo = info ?: SubscribeInfo(0)
        activity.payChannel = subInfo.payChannel ?: -1

        // 下次支付日期
        activity.findViewById<TextView>(R.id.next_pay_date)!!.text = when {
            subInfo.nextTime == null -> activity.getString(R.string.pay_sdk_no_sub_info)
            // nextTime is formatted as epoch milliseconds; zero or negative shows the no-info
            // text, and a formatting error leaves the field empty.
            subInfo.nextTime!! > 0L -> {
                try {
                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                        .format(subInfo.nextTime)
                } catch (e: Exception) {
                    ""
                }
            }
            else -> activity.getString(R.string.pay_sdk_no_sub_info)
        }

        // 下次支付金额
        activity.findViewById<TextView>(R.id.next_pay_amount)!!.text = when {
            // amount is divided by 100, so 1990 shows as 19.9元.
            subInfo.amount != null && subInfo.amount!! > 0L -> {
                "${subInfo.amount!!.toFloat() / 100.0f}元"
            }
            else -> activity.getString(R.string.pay_sdk_no_sub_info)
        }

        // 支付渠道
        activity.findViewById<TextView>(R.id.pay_channel)!!.text = when {
            subInfo.payChannel != null -> {
                PayManager.getChannelName(payChannel = subInfo.payChannel!!)
            }
            else -> activity.getString(R.string.pay_sdk_no_sub_info)
        }

        // 取消订阅按钮可用性
        activity.findViewById<TextView>(R.id.cancel_sub)!!.isEnabled = subInfo.renewalStatus == 1
    }
}

/** 重新加载订阅信息（取消订阅的结果对话框关闭后） */
internal class SubInfoLoadJob(private val activity: SubInfoActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SubInfoLoader(activity).load()
}
