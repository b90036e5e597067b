/*
 * Dispatches a click by kind to one of five targets cast from listener. These resend the verify
 * code, confirm a join-team code, open the invite page, close the Alipay page or dismiss the
 * privacy dialog.
 */
package app.click

import android.content.Intent
import android.view.View
import app.login2.PrivacyAgreementDialog
import app.report3.ReportManager
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.evrelia.camera.team.invite.InviteActivity
import com.evrelia.camera.team.mine.TeamManagerFragment
import com.ixrivia.pay.ui.AliPayActivity
import team.dialog.InputCodeDialog

class InviteClickListener(@JvmField val listener: View.OnCreateContextMenuListener, @JvmField val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> with(PlVerifyInputFrag) { (listener as PlVerifyInputFrag).onResendClick(view!!) }
            1 -> {
                val dialog = listener as InputCodeDialog
                // The event is reported before the length check, so empty submissions are still
                // counted.
                ReportManager.reportEvent("click", "btn", "ck_join_team_on_dialog")
                val text = dialog.contentBinding.inputField.text
                // Empty input does nothing. With a null onInputConfirm, even non-empty text goes
                // nowhere, because of the safe call.
                if (text.length > 0) {
                    val callback = dialog.onInputConfirm
                    callback?.invoke(dialog.contentBinding.inputField.text.toString())
                }
            }
            2 -> {
                val fragment = listener as TeamManagerFragment
                val context = fragment.context
                if (context != null) {
                    // A null context does nothing.
                    context.startActivity(Intent(context, InviteActivity::class.java))
                }
            }
            // Any kind of 4 or higher falls through to the privacy dialog branch below.
            3 -> (listener as AliPayActivity).finish()
            else -> (listener as PrivacyAgreementDialog).dismiss()
        }
    }
}
