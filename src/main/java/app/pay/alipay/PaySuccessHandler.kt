/*
 * Runs after a successful payment. It reloads the subscription, shows the success view with its
 * animation, schedules the activity to finish, and then reports the purchase through
 * VipPayHelper.onResult.
 */
package app.pay.alipay

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixrivia.pay.R
import com.ixrivia.pay.ui.AliPayActivity
import kotlinx.coroutines.launch
import team.pay.model.Sku
import app.pay.VipPayHelper
import screen.ScreenUtils
import app.click.InviteClickListener

/**
 * 支付成功后的 UI 刷新与埋点上报
 */
class PaySuccessHandler(private val activity: AliPayActivity) : (Sku) -> Unit {
    /**
     * lifecycleScope cancels the delayed finish if the activity is destroyed first.
     */
    private fun scheduleFinishAfterDelay() {
        activity.lifecycleScope.launch(block = FinishAfterDelay(activity))
    }

    override fun invoke(sku: Sku) {
        activity.apply {
            viewModel.loadSubscription()
            canFinish = true
            finishedSuccessfully = true
            if (paySuccessView == null) {
                // A ViewStub can be inflated only once, so the inflated view is cached in
                // paySuccessView and reused on later successes.
                paySuccessView = binding.paySuccessStub.inflate()
            }
            // If no view is available the UI steps stop here, but the reporting below still runs.
            val successView = paySuccessView ?: return@apply
            successView.visibility = View.VISIBLE
            successView.setOnClickListener(null)
            successView.findViewById<View>(R.id.pay_success_status)?.layoutParams?.apply {
                height = ScreenUtils.statusBarHeight(activity)
            }
            successView.findViewById<View>(R.id.pay_success_close)?.setOnClickListener(
                InviteClickListener(
                    activity,
                    3
                )
            )
            successView.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.iv_sub_success)?.apply {
                playAnimation()
            }
            scheduleFinishAfterDelay()
        }
        val source = activity.source
        val selectedProduct = activity.selectedProduct
        // selectedProduct must be set before invoke; an id of 12 yields p_12.
        val productId = "p_${selectedProduct!!.id}"
        val paidPlan = activity.plan
        VipPayHelper.onResult?.invoke(
            "pay_success",
            "from_$source",
            productId,
            0
        )
        // PLAN4 purchases also send a second pay_video_success event with the same source and
        // product id.
        if (paidPlan == "PLAN4") {
            VipPayHelper.onResult?.invoke(
                "pay_video_success",
                "from_$source",
                productId,
                0
            )
        }
    }
}
