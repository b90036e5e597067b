/*
 * Retries payment by marking the VIP option checked and then calling the activity's pay handler
 * again.
 */
package app.pay.alipay

import com.ixrivia.pay.ui.AliPayActivity

/**
 * 更新会员勾选状态并再次触发支付。
 */
class PayRetryAction(private val activity: AliPayActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            updateVipCheckState(true)
            onPayClicked()
        }
    }
}
