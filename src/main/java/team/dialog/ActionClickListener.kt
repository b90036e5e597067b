/*
 * Turns a button click into the action chosen by actionType. Type 0 shares the invite dialog's
 * text through an ACTION_SEND intent. Any other type passes the click on to target as an
 * OnClickListener, then closes the dialog.
 */
package team.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import app.report3.ReportManager

/**
 * Click handler shared by dialog buttons; [actionType] selects what a click does.
 */
internal class ActionClickListener(
    private val target: Any?,
    private val dialog: Dialog,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // Type 0 needs a Context target and an InviteDialog, or these casts throw.
                val ctx = target as Context
                val inviteDialog = dialog as InviteDialog
                ReportManager.reportEvent("click", "btn", "ck_share_team_code_on_dialog")
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, inviteDialog.binding.subtitleText.text)
                shareIntent.type = "text/plain"
                ctx.startActivity(shareIntent)
            }
            else -> {
                val delegate = target as View.OnClickListener?
                delegate?.onClick(v)
                // Runs after the delegate, and also when target is null.
                dialog.dismiss()
            }
        }
    }
}
