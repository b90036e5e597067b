/*
 * Observes a PayResult that holds a pair of SubscriptionInfo and SubscribeInfo, and redraws the
 * AliPayActivity member page from it. It fills in the name and expiry text, and shows or hides the
 * manage button, moving the description to match. For an active trial it turns auto-select and the
 * purchase views off. It also sets canFinish and finishedSuccessfully and decides the login
 * button's visibility.
 */
package app.pay.alipay

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.network2.DisplayUtils
import com.ixrivia.pay.ui.AliPayActivity
import team.pay.model.SubscribeInfo
import team.pay.model.SubscriptionInfo
import app.pay.VipPayHelper
import app.pay.core.SettingsPreferences
import result.PayResult

/**
 * 订阅信息监听器：根据订阅状态刷新会员页界面。
 */
class SubscriptionObserver(private val activity: AliPayActivity) : Observer<PayResult<Pair<*, *>>> {
    override fun onChanged(result: PayResult<Pair<*, *>>) {
        // Null or failed results are ignored, and the page stays as it was.
        if (result?.isSuccess == true) {
            // Missing data is treated as having neither subscription info nor subscribe info.
            val subscriptionInfo = result.data?.first as SubscriptionInfo?
            val subscribeInfo = result.data?.second as SubscribeInfo?
            activity.apply {
                // Any successful result, even one with null data, sets canFinish.
                canFinish = true
                // With no subscription info the text is set to null, which leaves the name empty.
                this.binding.username.text =
                    subscriptionInfo?.let { VipPayHelper.getDisplayName(it) }
                // The expire text gets the activity as context and whether renewal status is 1.
                // With no subscription info, the description is cleared.
                this.binding.vipDesc.text =
                    subscriptionInfo?.let { subscriptionInfo ->
                        VipPayHelper.getExpireText(
                            subscriptionInfo, this,
                            subscribeInfo?.renewalStatus == 1
                        )
                    }
                // The manage button shows only for a trial that has both a next time and an
                // amount. The VIP description's top margin is then 1.67dp instead of 5.33dp.
                if (subscriptionInfo?.isTrial() == true && subscribeInfo?.nextTime != null && subscribeInfo.amount != null) {
                    this.binding.vipManagerBtn.visibility = View.VISIBLE
                    (this.binding.vipDesc.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // toInt truncates: at density 3, 1.67 dp is 5.01 and gives 5 px, while
                        // 5.33 dp is 15.99 and gives 15 px.
                        topMargin = DisplayUtils.dpToPx(activity, 1.67f).toInt()
                        // Assigning layoutParams back requests a new layout; changing the margin
                        // field alone would not be laid out.
                        binding.vipDesc.layoutParams = this
                    }
                } else {
                    this.binding.vipManagerBtn.visibility = View.GONE
                    (this.binding.vipDesc.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = DisplayUtils.dpToPx(activity, 5.33f).toInt()
                        binding.vipDesc.layoutParams = this
                    }
                }
                // A trial that auto-renews, or has renewal status 1, turns auto-select off and
                // hides the pay channel area, the pay group, the crown icon and the title.
                val isActive =
                    subscriptionInfo?.isTrial() == true && (subscriptionInfo.isAutoRenew() || subscribeInfo?.renewalStatus == 1)
                // For example, a trial with renewal status 1 but isAutoRenew false still counts as
                // active, so autoSelectEnabled becomes false and payChannelArea is gone.
                autoSelectEnabled = !isActive
                binding.payChannelArea.visibility = if (autoSelectEnabled) View.VISIBLE else View.GONE
                // These views are only hidden here. When the result is not active, their
                // visibility is left as it was.
                if (isActive){
                    binding.vipPayGroup.visibility = View.GONE
                    binding.crownIcon.visibility = View.GONE
                    binding.descTitle.visibility = View.GONE
                }
                // Renewal status 1 is read as renewal on, here and in the expire text.
                finishedSuccessfully = subscribeInfo?.renewalStatus == 1
                // The login button hides whenever SettingsPreferences reports a channel, whatever
                // the subscription state.
                this.binding.btnLogin.visibility =
                    if (SettingsPreferences.hasChannel()) View.GONE
                    else View.VISIBLE
            }
        }
    }
}
