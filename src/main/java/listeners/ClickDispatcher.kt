/*
 * Serves as the click listener for several screens, choosing the action by kind and casting target
 * to the matching screen; a target of the wrong type throws ClassCastException. Each branch works
 * only through the cast screen, closing it, returning a result, starting payment or a login
 * request, firing a dialog callback, or starting a permission request. Nothing is stored between
 * clicks.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.View.OnClickListener
import androidx.lifecycle.viewModelScope
import app.network2.launchResponseRequest
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import app.report3.ReportManager
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.evrelia.camera.main.TextEditActivity
import com.evrelia.camera.team.TeamIntroActivity
import com.evrelia.camera.team.pay.TeamPayActivity
import com.evrelia.camera.watermark.WatermarkSaveActivity
import com.tools.pay.ui.SubInfoActivity
import settings.AppPreferences
import team.dialog.MainJoinDialog
import team.pay.flow.ReleaseLoginAction
import team.pay.flow.UserInfoResultHandler

class ClickDispatcher(
    val kind: Int,
    val target: Any
) : OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as PhoneLoginWebClientActivity) {
                finish()
            }

            1 -> with(target as TextEditActivity) {
                // The event is reported before the result is built, so it is logged even when the
                // text is unchanged.
                ReportManager.reportEvent("click", "btn", "ck_text_edit_save")
                val text: Editable? = binding.editText.text
                val data = Intent()
                // The caller's type extra is sent back, and it defaults to 15 when the intent or
                // the extra is missing.
                data.putExtra("type", intent?.getIntExtra("type", 15) ?: 15)
                // A null Editable turns into the string "null" here, because Kotlin's toString on
                // a null receiver returns "null".
                data.putExtra("value", text.toString())
                // A null Editable counts as modified, because the elvis gives false and the
                // negation makes it true; otherwise modified is true whenever the text differs
                // from value.
                data.putExtra("modified", !(text?.toString()?.equals(value) ?: false))
                // setResult has to run before finish for the caller to receive the data.
                setResult(Activity.RESULT_OK, data)
                finish()
            }

            2 -> with(target as TeamIntroActivity) {
                ReportManager.reportEvent("click", "btn", "ck_experience_now")
                // A null preferences instance leads to the login branch, the same as a logged-out
                // user.
                val preferences = AppPreferences.Companion.getInstance(this)
                // A logged-in user goes straight to payment; otherwise the release-login
                // request runs instead.
                if (preferences != null &&
                    preferences.isLoggedIn()
                ) {
                    val intent = Intent(this, TeamPayActivity::class.java)
                    intent.putExtra("NEXT_SUB", false)
                    this@with.startActivity(intent)
                    // Finishing here takes the intro screen off the back stack once payment has
                    // opened.
                    finish()
                } else {
                    val value = viewModel
                    // The action and the result handler get the same view model, so the login
                    // result reaches the same screen state.
                    value.viewModelScope.launchResponseRequest(
                        ReleaseLoginAction(value),
                        UserInfoResultHandler(value)
                    )
                }
            }

            3 -> with(target as MainJoinDialog) {
                // A null onJoin makes the click do nothing.
                onJoin?.invoke()
            }

            4 -> with(target as WatermarkSaveActivity) {
                ReportManager.reportEvent("click", "btn", "ck_save_on_save")
                // Saving does not start here; the save task is given to requestWithTitle together
                // with the storage permissions, and PermissionCallback handles the outcome.
                PermissionRequester.requestWithTitle(
                    this@with,
                    listOf(
                        PermissionRequest(
                            PermissionRequester.storagePermissions,
                            WatermarkSaveActivity.SaveWatermarkTask(this)
                        )
                    ),
                    WatermarkSaveActivity.PermissionCallback
                )
            }

            else -> with(target as SubInfoActivity) {
                // Every kind not listed above, negatives included, ends up here, so any unknown
                // kind needs a SubInfoActivity target.
                onBackPressed()
            }
        }
    }
}
