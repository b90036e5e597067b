/*
 * Builds the confirm dialog for cancelling auto-renewal and wraps it, so the caller attaches its
 * handler before the dialog appears; nothing is shown until successCallback is called.
 */
package com.ixrivia.pay.ui

import android.app.Activity
import android.app.Dialog
import com.ixrivia.pay.R
import ui.pay.ConfirmDialog

/** 取消自动续费的确认弹窗 */
object OpenPayHelper {

    class CancelSubscribeDialog(private val dialog: ConfirmDialog) {
        /** 点击“取消自动续费”时执行 [callback]；返回 true 表示已自行关闭弹窗 */
        fun successCallback(callback: (Dialog) -> Boolean) {
            // The interceptor is set before show, so it is already in place for the first click.
            dialog.dismissInterceptor = callback
            dialog.show()
        }
    }

    fun cancelSubscribe(activity: Activity, channel: Int, extra: String): CancelSubscribeDialog {
        val dialog = ConfirmDialog(activity).apply {
            setMessageText(R.string.mzsyxj_pay_vip_confirm_cancel)
            setCancelText(R.string.mzsyxj_pay_vip_let_me_think_again)
            setOkText(R.string.mzsyxj_pay_vip_cancel_sub)
        }
        return CancelSubscribeDialog(dialog)
    }
}
