/*
 * Renders the subscription management screen from a PayResult whose data is a pair of plan info
 * and subscription info. A failed result shows the activity's no-subscription state. A successful
 * one fills the detail layout only when the subscription is renewing and has both an amount and a
 * next time; otherwise it hides the layout and shows the fail view, inflating its stub on first
 * use.
 */
package app.pay.alipay

import android.view.View
import androidx.lifecycle.Observer
import com.ixrivia.pay.R
import com.ixrivia.pay.ui.SubManagerActivity
import app.pay.VipPayHelper
import result.PayResult
import team.pay.model.SubscribeInfo
import team.pay.model.SubscriptionInfo
import java.text.SimpleDateFormat
import java.util.Date

internal class SubManagerPlanObserver(activity: SubManagerActivity): Observer<PayResult<*>> {

    private val activity = activity

    override fun onChanged(value: PayResult<*>) {
        if (value.isSuccess){
            activity.setNoSubVisible(false);
            // Null data leaves both parts null, which leads to the no-subscription branch.
            val pair = value.data as Pair<SubscriptionInfo?, SubscribeInfo?>?
            val subscriptionInfo = pair?.first
            val subscribeInfo = pair?.second
            //判断是否订阅了
            if (subscribeInfo!=null && subscribeInfo.renewalStatus == 1 && subscribeInfo.amount!=null && subscribeInfo.nextTime!=null){
                activity.binding.subInfoLayout.visibility = View.VISIBLE
                //套餐名称
                activity.binding.tvPlanName.text = subscriptionInfo?.let { VipPayHelper.getDisplayName(it) }
                activity.binding.tvExpireDesc.text = subscriptionInfo?.let { VipPayHelper.getExpireText(it, activity,subscribeInfo.renewalStatus == 1) }
                // nextTime is read as epoch milliseconds and formatted in the device's default
                // time zone.
                activity.binding.tvNextPayDate.text = subscribeInfo.nextTime?.let {
                    SimpleDateFormat("yyyy-MM-dd").format(
                        Date(it)
                    )
                } ?: ""


                val s1 = subscribeInfo.amount?.let { formatAmount(it) } ?: ""
                activity.binding.tvPrice.text = activity.getString(R.string.mzsyxj_pay_vip_sub_price, s1);
                activity.binding.btnCancelSub.isEnabled = true;

                val payType = subscribeInfo.payChannel
                // A payChannel of 0 picks the _wx string; any other value picks the _alipay
                // string.
                activity.binding.tvPayType.text = activity.getString(if (payType == 0) R.string.mzsyxj_pay_vip_pay_type_wx else R.string.mzsyxj_pay_vip_pay_type_alipay)


                // renewalStatus was checked to be 1 above, so this yields GONE.
                activity.binding.canceledView.visibility = if (subscribeInfo.renewalStatus == 1) View.GONE else View.VISIBLE
                activity.binding.canceledView.setOnClickListener(CanceledViewClickListener())
            }else{
                // 显示无订阅状态
                activity.binding.subInfoLayout.visibility = View.GONE
                if (activity.failView == null) {
                    activity.failView = activity.binding.failStub.inflate()
                }
                activity.failView?.visibility = View.VISIBLE;
            }
        }else{
            activity.setNoSubVisible(true)
        }

    }


    /**
     * Turns an amount in hundredths into text without trailing zeros, for example 250 gives "2.5"
     * and 1234 gives "12.34".
     */
    private fun formatAmount(longValue: Long): String {
        return when {
            longValue % 100 == 0L -> (longValue / 100).toString()  // 如100 -> 1
            longValue % 10 == 0L -> String.format("%.1f", longValue/100.0f) // 如110 -> 1.1
            else -> String.format("%.2f", longValue/100.0f)  // 如101 -> 1.01
        }
    }
}
