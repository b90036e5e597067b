/*
 * Handles copy clicks by kind. For kind 3, it logs a report event, puts the invite dialog's code
 * text on the clipboard and shows a short success toast.
 */
package app.copy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.report3.ReportManager
import com.evrelia.camera.R
import team.dialog.InviteDialog

/**
 * Copy buttons; [kind] 3: the team code shown in the invite dialog goes to the clipboard.
 */
class CopyClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                // Other kinds do nothing. For kind 3, a target that is not an InviteDialog makes
                // this cast throw.
                val dialog = target as InviteDialog
                ReportManager.reportEvent("click", "btn", "ck_copy_team_code_on_dialog")
                val clipboard = dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the text as it is shown in confirmText at click time, under the clip
                // label team_code.
                clipboard.setPrimaryClip(ClipData.newPlainText("team_code", dialog.binding.confirmText.text))
                Toast.makeText(dialog.context, R.string.mzsyxj_app_copy_success, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
