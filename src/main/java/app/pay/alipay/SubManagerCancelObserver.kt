/*
 * Reacts to the result of a subscription cancel request. A failure shows a short toast, while a
 * success makes the canceled view visible and gives it a CanceledViewClickListener.
 */
package app.pay.alipay

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.ixrivia.pay.R
import com.ixrivia.pay.ui.SubManagerActivity
import result.PayResult

internal class SubManagerCancelObserver(activity: SubManagerActivity): Observer<PayResult<*>> {

    private val activity = activity

    override fun onChanged(value: PayResult<*>) {
        if (!value.isSuccess) {
            Toast.makeText(activity, R.string.mzsyxj_pay_vip_sub_canceled_fail, Toast.LENGTH_SHORT).show()
        } else {
            activity.binding.canceledView.visibility = View.VISIBLE
            activity.binding.canceledView.setOnClickListener(CanceledViewClickListener())
        }
    }
}
