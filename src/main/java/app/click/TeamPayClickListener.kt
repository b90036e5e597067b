package app.click

import android.view.View
import app.network2.Resource
import app.pay.PaymentChannel
import com.evrelia.camera.R
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.team.pay.TeamPayActivity
import com.ixrivia.pay.ui.AliPayActivity
import jy.login.PlFragInputPhoneLayoutBinding
import ui.pay.ConfirmDialog

/**
 * Kind 0 expects a PlFragInputPhoneLayoutBinding and kind 1 a TeamPayActivity. Any other kind
 * casts target to AliPayActivity.
 */
class TeamPayClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Same as PlPhoneInputFrag.clearPhoneInput, which needs the fragment.
            0 -> (target as PlFragInputPhoneLayoutBinding).etInputPhone.setText("")
            1 -> {
                val activity = target as TeamPayActivity
                // Only a loaded user info (Success) can be logged out; otherwise the click does
                // nothing.
                val info = (activity.viewModel.payState.value as? Resource.Success<*>)?.data as TeamUserInfo?
                if (info?.userInfo != null) {
                    // The confirmation appears only when user info is present. TeamConfirmListener
                    // handles confirming.
                    val dialog = ConfirmDialog(activity)
                    dialog.setMessageText(R.string.mzsyxj_pay_logout_confirm)
                    dialog.setCancelText(R.string.mzsyxj_pay_vip_cancel)
                    dialog.setOkText(R.string.mzsyxj_pay_vip_confirm)
                    dialog.onClickListener = TeamPayActivity.TeamConfirmListener(activity)
                    dialog.show()
                }
            }
            else -> (target as AliPayActivity).selectPayChannel(PaymentChannel.WX)
        }
    }
}
