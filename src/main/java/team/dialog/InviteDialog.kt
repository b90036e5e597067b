/*
 * Shows a team invite with the code, an editable team name and a share message built from the
 * code, the name and links. Clicking the code or the title goes to CopyClickListener. The cancel
 * text and the icon send the message through ActionClickListener type 0, and the avatar focuses
 * the name field. On dismiss, a non-empty name is handed to the callback.
 */
package team.dialog

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import app.copy.CopyClickListener
import app.picker.ui.DensityUtils
import app.report3.ReportManager
import app.team.action.InviteCallback
import com.evrelia.camera.R
import com.evrelia.camera.databinding.DialogInviteBinding
import com.evrelia.camera.team.mine.MyTeamActivity
import config.DebugFlags

class InviteDialog(
    context: MyTeamActivity,
    teamName: String,
    code: String,
    wxName: String,
    downLink: String,
    callback: InviteCallback?
) : Dialog(context, R.style.CustomDialog) {
    val binding: DialogInviteBinding by lazy {
        DialogInviteBinding.inflate(layoutInflater)
    }
    val onDismissWithText: ((String) -> Unit)?

    override fun show() {
        val ctx = context
        // Skips showing when the host activity is finishing or destroyed. A BadTokenException from
        // super.show is swallowed, and by then the show event has already been reported.
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        try {
            ReportManager.reportEvent("show", "dialog", "invite_dialog")
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // ignored
        }
    }

    override fun dismiss() {
        val teamName = binding.inputField.text.toString()
        // An empty name skips the callback, but the dialog still closes.
        if (teamName.isNotEmpty()) {
            onDismissWithText?.invoke(teamName)
        }
        super.dismiss()
    }

    init {
        // Outside debug builds, FLAG_SECURE keeps the window out of screenshots.
        if (!DebugFlags.isDebug) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentView(binding.root)
        onDismissWithText = callback
        binding.root.layoutParams.width = DensityUtils.dpToPx(context, 313.33f)
        binding.inputField.setText(teamName)
        binding.confirmText.text = code
        binding.confirmText.setOnClickListener(CopyClickListener(3,this))
        // The name is read from the field right after it is set, so later edits leave the share
        // text unchanged.
        val shareContent = context.getString(
            R.string.share_code_content1,
            code,
            context.getString(R.string.share_code_guide),
            wxName,
            binding.inputField.text,
            downLink
        )
        binding.subtitleText.text = shareContent
        binding.titleText.setOnClickListener(
           CopyClickListener(3,this)
        )
        binding.cancelText.setOnClickListener(ActionClickListener(context,this,0))
        binding.iconImage.setOnClickListener(ActionClickListener(context,this,0))
        binding.avatarImage.setOnClickListener(FocusInputClickListener(this, context))
    }
}
