/*
 * Cancels the current subscription for a SubInfoActivity and reports the outcome in an
 * InviteDialogBase. run shows the pay dialog, awaits PayManager.unsubscribe for the activity's
 * payChannel and hides the pay dialog. It then picks one message and button from the result and
 * the channel, and shows that dialog.
 */
package app.pay.core

import app.main.callbacks.ToolbarClickDispatcher
import com.tools.pay.R
import com.tools.pay.ui.SubInfoActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 取消订阅，并按结果弹出提示对话框
 */
internal class CancelSubLambda(private val activity: SubInfoActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets the object serve as a suspend block taking a CoroutineScope; the scope is ignored and
     * all work happens in run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        PayManager.showPayDialog(activity)
        val result = PayManager.unsubscribe(activity.payChannel)
        PayManager.dismissPayDialog(activity)
        // Success needs both a refundable refund status and success true; a null result fails
        // every check here and falls through to the channel branch.
        val dialog: InviteDialogBase = if (result?.refundStatus?.isRefundable() == true && result?.success == true) {
            InviteDialogBase(activity).apply {
                setMessage(activity.getString(R.string.pay_sdk_cancel_sub_suc))
                setButton(activity.getString(R.string.ok), null)
                setOnDismissListener(SubInfoCloseListener(activity))
            }
        } else if (result?.refundStatus?.errorCode == "H4041") {
            // The H4041 error code shows the in-progress text, and closing it uses
            // SubInfoDismissListener rather than the close listener used on success.
            InviteDialogBase(activity).apply {
                setMessage(activity.getString(R.string.pay_sdk_cancel_sub_doing))
                setButton(activity.getString(R.string.ok), null)
                setOnDismissListener(SubInfoDismissListener(activity))
            }
        } else {
            // Other failures depend on the channel: 1 and 5 get channel-specific text with an
            // action button, any other value a generic text with OK.
            when (activity.payChannel) {
                1 -> {
                    InviteDialogBase(activity).apply {
                        setMessage(activity.getString(R.string.pay_sdk_cancel_alipay_sub_fail))
                        setButton(activity.getString(R.string.pay_sdk_open_alipay), AlipayOpenListener())
                    }
                }
                5 -> {
                    InviteDialogBase(activity).apply {
                        setMessage(activity.getString(R.string.pay_sdk_cancel_huawei_sub_fail))
                        setButton(activity.getString(R.string.pay_sdk_open_huawei), ToolbarClickDispatcher(activity, 3))
                    }
                }
                else -> {
                    InviteDialogBase(activity).apply {
                        setMessage(activity.getString(R.string.pay_sdk_cancel_sub_fail_toast))
                        setButton(activity.getString(R.string.ok), null)
                    }
                }
            }
        }
        dialog.show()
    }
}
