/*
 * One click listener serves four screens: the constructor id picks the action and target is cast
 * to that screen's type. Id 0 leaves the guide screen, 1 closes a team dialog, 2 pastes a team
 * code from the clipboard, and any other id opens the watermark list. A target of the wrong type
 * for its id throws ClassCastException when clicked.
 */
package app.di

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import com.evrelia.camera.GuideActivity
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.watermark.MarkListActivity
import com.evrelia.camera.watermark.WatermarkSaveActivity
import com.ixrivia.pay.ui.AliPayActivity
import java.util.regex.Pattern
import app.report3.ReportManager
import app.team.TeamCommonDialog
import team.dialog.InputCodeDialog
import app.pay.AutoRenewListener

class ClickDispatcher(
    private val id: Int,
    private val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val activity = target as GuideActivity
                ReportManager.reportEvent("click", "btn", "ck_now_experience")
                // MainActivity starts first, so the payment screen opened next sits above it and
                // the guide is finished underneath.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // The finish callback goes into AliPayActivity's static field before that activity
                // is launched, so it is already there when the activity starts.
                AliPayActivity.onFinishCallback = AutoRenewListener(activity, null)
                val intent = Intent(activity, AliPayActivity::class.java)
                intent.putExtra("extra_source", "guide")
                activity.startActivity(intent)
                activity.finish()
            }
            1 -> {
                val dialog = target as TeamCommonDialog
                dialog.dismiss()
            }
            2 -> {
                val dialog = target as InputCodeDialog
                // "clipboard" is the Context.CLIPBOARD_SERVICE name.
                val clipboard = dialog.context.getSystemService("clipboard") as ClipboardManager
                var text: String? = null
                val primaryClip = clipboard.primaryClip
                // If the clip is missing or empty, text stays null and nothing is pasted.
                if (primaryClip != null && primaryClip.itemCount > 0) {
                    // coerceToText also turns non-text items, such as URIs, into a string.
                    text = primaryClip.getItemAt(0).coerceToText(dialog.context).toString()
                }
                // Only a six-character code that mixes digits and letters is pasted
                if (text != null) {
                    // matches() needs the whole clip to fit the pattern, so a code with spaces or
                    // other text around it is not pasted.
                    if (Pattern.compile(InputCodeDialog.TEAM_CODE_PATTERN).matcher(text).matches()) {
                        dialog.contentBinding.inputField.setText(text)
                    }
                }
            }
            else -> {
                val activity = target as WatermarkSaveActivity
                ReportManager.reportEvent("click", "btn", "ck_watermark_on_save")
                val launcher = activity.markListLauncher
                // The launch goes through the activity's own result launcher, so
                // MarkListActivity's result comes back to WatermarkSaveActivity.
                launcher.launch(Intent(activity, MarkListActivity::class.java))
            }
        }
    }
}
