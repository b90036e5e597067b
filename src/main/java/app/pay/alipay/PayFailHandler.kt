/*
 * Toasts the failure text followed by "-" and the message, then reports the failure.
 */
package app.pay.alipay

import android.widget.Toast
import com.ixrivia.pay.R
import com.ixrivia.pay.ui.AliPayActivity
import team.pay.model.Sku
import app.pay.VipPayHelper

/**
 * 支付失败后的提示与埋点上报。
 */
class PayFailHandler(private val activity: AliPayActivity) : (Sku?, Int, String) -> Unit {
    override fun invoke(sku: Sku?, reason: Int, message: String) {
        Toast.makeText(
            activity,
            activity.getString(R.string.mzsyxj_pay_buy_vip_fail) + "-" + message,
            Toast.LENGTH_SHORT
        ).show()
        // The reason code is folded into the label, so reason 4 gives pay_fail_4. Nothing is
        // reported when onResult is null.
        VipPayHelper.onResult?.invoke("fail", "pay_fail", "pay_fail_$reason", 2)
    }
}
