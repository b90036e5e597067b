/*
 * Dispatches a click by kind over seven targets cast from target. These include toggling
 * agreement, guarded back navigation, sharing the invite text, reloading photos, flipping
 * auto-renew or VIP checks and closing the watermark editor. Kinds 0, 4 and 6 and above
 * dereference v, so they need a non-null view.
 */
package app.click

import android.content.Intent
import android.view.View
import app.report3.ReportManager
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.team.invite.InviteActivity
import com.evrelia.camera.team.mine.PhotoRecordFragment
import com.evrelia.camera.team.pay.TeamPayActivity
import com.ixrivia.pay.ui.AliPayActivity
import watermark.WatermarkEditDialog

class MultiClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as PlPhoneInputFrag).onAgreeToggle(v!!)
            1 -> {
                val activity = target as MainActivity
                // When backEnabled is false, the click is swallowed.
                if (activity.backEnabled) {
                    activity.onBackPressed()
                }
            }
            2 -> {
                val activity = target as InviteActivity
                ReportManager.reportEvent("click", "btn", "ck_share_team_code_on_page")
                // Sends whatever tvInviteText currently shows as plain text through ACTION_SEND,
                // without a chooser.
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, activity.binding.tvInviteText.text)
                intent.type = "text/plain"
                activity.startActivity(intent)
            }
            3 -> {
                val fragment = target as PhotoRecordFragment
                // Resets the fragment's own time and page before loading, so its fields match the
                // first-page request just made.
                fragment.startTime = System.currentTimeMillis()
                fragment.page = 1
                fragment.viewModel.loadPhotos(fragment.page, fragment.startTime)
            }
            // Passes the opposite of the view's activated state; this listener does not change the
            // view itself.
            4 -> (target as TeamPayActivity).updateAutoRenewState(!v!!.isActivated)
            5 -> {
                val dialog = target as WatermarkEditDialog
                // changed is set before the dialog is dismissed.
                dialog.changed = true
                dialog.dialog.dismiss()
            }
            else -> (target as AliPayActivity).updateVipCheckState(!v!!.isActivated)
        }
    }
}
