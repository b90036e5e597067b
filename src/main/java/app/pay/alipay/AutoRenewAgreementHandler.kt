/*
 * Turns a successful PayResult into a call to updateVipCheckState on the given activity.
 */
package app.pay.alipay

import com.ixrivia.pay.ui.AliPayActivity
import result.PayResult

class AutoRenewAgreementHandler(private val activity: AliPayActivity) : (PayResult<Boolean>) -> Unit {
    override fun invoke(result: PayResult<Boolean>) {
        if (result.isSuccess) {
            // Null data counts as false. Failed results leave the check state unchanged.
            val success = result.data == true
            activity.updateVipCheckState(success)
        }
    }
}
