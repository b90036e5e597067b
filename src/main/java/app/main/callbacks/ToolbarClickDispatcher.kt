/*
 * Handles toolbar and similar clicks across several screens. actionId picks the branch, and the
 * held AppCompatActivity is cast to the screen that branch works with. The branches go back, copy
 * a team code, flip the payment agreement, open a platform subscription page through reflection,
 * load subscription records in a coroutine, or confirm a logout.
 */
package app.main.callbacks

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.pay.core.SettingsPreferences
import app.pay.core.SubRecordLoader
import app.report3.ReportManager
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.team.invite.InviteActivity
import com.evrelia.camera.team.pay.TeamPayActivity
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import com.ixrivia.pay.R
import com.ixrivia.pay.ui.AliPayActivity
import ui.pay.ConfirmDialog
import kotlinx.coroutines.launch

internal class ToolbarClickDispatcher(
    private val activity: AppCompatActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (actionId) {
            ACTION_BACK -> {
                val mainActivity = activity as MainActivity
                // When canGoBack is false, the click is ignored.
                if (mainActivity.canGoBack) {
                    mainActivity.onBackPressed()
                }
            }
            ACTION_COPY_TEAM_CODE -> {
                val inviteActivity = activity as InviteActivity
                ReportManager.reportEvent("click", "btn", "ck_copy_team_code_on_page")
                val clipboard =
                    inviteActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // This copies tvTeamCode, whereas ActionClickDispatcher copies tvInviteText.
                clipboard.setText(inviteActivity.binding.tvTeamCode.text)
                // R here is the pay module's, so the camera module's string must be fully
                // qualified.
                Toast.makeText(inviteActivity, com.evrelia.camera.R.string.mzsyxj_app_copy_success, Toast.LENGTH_SHORT).show()
            }
            // The new state is the inverse of the clicked view's isActivated, so an active view
            // unchecks the agreement. ActionClickDispatcher's team pay branch reads
            // agreementView.isActivated as the accepted state in the same way.
            ACTION_TOGGLE_AGREEMENT -> (activity as TeamPayActivity).setAgreementChecked(!view.isActivated)
            ACTION_SUB_INFO -> {
                val subInfoActivity = activity as SubInfoActivity
                // The platform module is looked up at runtime and may be absent
                runCatching {
                    // A Kotlin object exposes its singleton as the static INSTANCE field, which
                    // get(null) reads. The page method is then called with this activity and a
                    // null String. A missing class, field or method, or an exception thrown inside
                    // the call, is only printed.
                    val platform = Class.forName("com.tools.pay.platform.Huawei")
                    val instance = platform.getField("INSTANCE").get(null)
                    platform.getDeclaredMethod(
                        "openSubscriptionPage",
                        Activity::class.java,
                        String::class.java
                    ).invoke(instance, subInfoActivity, null)
                }.exceptionOrNull()?.printStackTrace()
            }
            ACTION_SUB_RECORDS -> {
                val subRecordActivity = activity as SubRecordActivity
                // SubRecordLoader is the coroutine body, and lifecycleScope cancels it when the
                // activity is destroyed.
                subRecordActivity.lifecycleScope.launch(block = SubRecordLoader(subRecordActivity))
            }
            else -> {
                val payActivity = activity as AliPayActivity
                // Without a channel, the click does nothing.
                if (SettingsPreferences.hasChannel()) {
                    val dialog = ConfirmDialog(payActivity)
                    // These strings come from the pay module's R.
                    dialog.setMessage(R.string.mzsyxj_pay_logout_confirm)
                    dialog.setNegativeText(R.string.mzsyxj_pay_vip_cancel)
                    dialog.setPositiveText(R.string.mzsyxj_pay_vip_confirm)
                    dialog.onClickListener = AliPayActivity.ConfirmLogoutOperation(payActivity)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Any actionId outside 0 to 4 reaches the logout branch.
     */
    private companion object {
        const val ACTION_BACK = 0
        const val ACTION_COPY_TEAM_CODE = 1
        const val ACTION_TOGGLE_AGREEMENT = 2
        const val ACTION_SUB_INFO = 3
        const val ACTION_SUB_RECORDS = 4
    }
}
