/*
 * Turns one click into one of several screen actions, chosen by the actionId fixed at
 * construction. Each branch casts target to the screen or view that action needs. It then starts
 * another activity, passes the click to a listener, copies text to the clipboard, holds team
 * payment behind an agreement, or starts a login. Each instance must be built with a target that
 * matches its id, or the cast in that branch fails.
 */
package app.main.callbacks

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import app.pay.VipPayHelper
import app.pay.alipay.NoOpAction
import com.evrelia.camera.R
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.main.ui.TakePhotoOptionView
import com.evrelia.camera.settings.SettingsActivity
import com.evrelia.camera.team.invite.InviteActivity
import com.evrelia.camera.team.mine.MyTeamActivity
import com.evrelia.camera.team.pay.TeamPayActivity
import com.ixrivia.pay.ui.AliPayActivity
import com.ixrivia.pay.view.SubAutoRenewalDialog
import team.pay.flow.RefreshTeamPayAction

/**
 * target is typed as KeyEvent.Callback, which both Activity and View implement, so one class can
 * hold either kind. A target that does not match its actionId throws ClassCastException on click.
 */
internal class ActionClickDispatcher(
    private val target: KeyEvent.Callback,
    private val actionId: Int
) : View.OnClickListener {
    /**
     * The clicked view is not read, so the outcome depends only on target and actionId.
     */
    override fun onClick(view: android.view.View) {
        when (actionId) {
            ACTION_OPEN_SETTINGS -> {
                val mainActivity = target as MainActivity
                mainActivity.startActivity(Intent(mainActivity, SettingsActivity::class.java))
            }
            // If no optionListener is set, the click does nothing.
            ACTION_TAKE_PHOTO_OPTION -> (target as TakePhotoOptionView)
                .optionListener?.onFilterClick()
            ACTION_COPY_TEAM_CODE -> {
                val inviteActivity = target as InviteActivity
                val clipboard =
                    inviteActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(inviteActivity.binding.tvInviteText.text)
                Toast.makeText(inviteActivity, R.string.mzsyxj_app_copy_success, Toast.LENGTH_SHORT).show()
            }
            ACTION_OPEN_INVITE -> {
                val myTeamActivity = target as MyTeamActivity
                myTeamActivity.startActivity(Intent(myTeamActivity, InviteActivity::class.java))
            }
            // Trace: a selected product with skuType 2 and an inactive agreementView opens the
            // dialog. Any other case marks the agreement checked and calls startPay: skuType 2
            // with the agreement already active, any other skuType, or no selected product at all.
            ACTION_TEAM_PAY -> {
                val activity = target as TeamPayActivity
                val product = activity.selectedProduct
                // Only skuType 2 requires the agreement first. Other products, or an already
                // activated agreement view, go straight to payment.
                if ((product != null && product.skuType == 2) &&
                    !activity.binding.agreementView.isActivated
                ) {
                    // The agreement is not accepted yet: ask through the auto-renewal dialog
                    if (activity.selectedProduct != null) {
                        val dialog = SubAutoRenewalDialog(
                            activity,
                            activity.payConfig,
                            RefreshTeamPayAction(activity)
                        )
                        val current = activity.selectedProduct
                        val hasIntroPrice = current != null && VipPayHelper.hasIntroPrice(current)
                        // Without an intro price, the text joins two helper strings with a slash,
                        // so price text P and period text Q give "P/Q".
                        val priceText = if (hasIntroPrice) {
                            VipPayHelper.getIntroPriceText(activity.selectedProduct!!, activity)
                        } else {
                            VipPayHelper.getPriceText(activity.selectedProduct!!) + "/" +
                                VipPayHelper.getPeriodText(activity.selectedProduct!!, activity, false)
                        }
                        dialog.setPriceText(priceText, hasIntroPrice)
                        dialog.show()
                    }
                } else {
                    // The agreement is marked checked before startPay runs.
                    activity.setAgreementChecked(true)
                    activity.startPay()
                }
            }
            else -> {
                val activity = target as AliPayActivity
                // A null eventListener skips the report, but the login still starts.
                VipPayHelper.eventListener?.invoke("open_login", "source", "right_now", 0)
                activity.startLogin(NoOpAction())
            }
        }
    }

    /**
     * Any actionId outside 0 to 4 falls to the login branch.
     */
    private companion object {
        const val ACTION_OPEN_SETTINGS = 0
        const val ACTION_TAKE_PHOTO_OPTION = 1
        const val ACTION_COPY_TEAM_CODE = 2
        const val ACTION_OPEN_INVITE = 3
        const val ACTION_TEAM_PAY = 4
    }
}
