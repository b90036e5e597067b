/*
 * Click listener whose two loosely typed targets take their meaning from actionId. For location
 * settings they are a hint view and MainActivity. For joining a team they are an edit-content
 * binding and TeamPayActivity. Otherwise they are an optional listener and a pay dialog. Each
 * branch casts both targets, so they must be passed in the order that branch expects.
 */
package app.main.callbacks

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.lifecycle.viewModelScope
import app.network2.requestFlow
import app.pay.core.InviteDialogBase
import app.pay.core.PayActionDialog
import app.report3.ReportManager
import com.evrelia.camera.databinding.LayoutTeamEditContentBinding
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.team.pay.TeamPayActivity
import team.pay.flow.CallbackInvokeAction
import team.pay.flow.JoinTeamAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class MixedClickDispatcher(
    private val actionId: Int,
    private val firstTarget: Any?,
    private val secondTarget: Any?
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (actionId) {
            ACTION_OPEN_LOCATION_SETTINGS -> {
                val locationHint = firstTarget as View
                val mainActivity = secondTarget as MainActivity
                // The hint is hidden before the launch is tried, so it stays hidden even if no
                // settings screen can be opened.
                locationHint.visibility = View.GONE
                try {
                    mainActivity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ACTION_SUBMIT_TEAM_CODE -> {
                val binding = firstTarget as LayoutTeamEditContentBinding
                val activity = secondTarget as TeamPayActivity
                // The click is reported before the code is checked, so blank submissions are
                // counted too.
                ReportManager.reportEvent("click", "btn", "ck_join_team_on_dialog")
                val teamCode = binding.editText.text.toString()
                if (teamCode.isNotBlank()) {
                    val model = activity.viewModel
                    val callback = TeamPayActivity.JoinTeamCallback(activity)
                    // Send the join request and hand each result to the callback
                    val flow = requestFlow(JoinTeamAction(model, teamCode))
                    // Collection runs in viewModelScope, so it outlives this click and is
                    // cancelled when the view model is cleared.
                    flow.onEach(CallbackInvokeAction(callback)).launchIn(model.viewModelScope)
                }
            }
            else -> {
                val listener = firstTarget as View.OnClickListener?
                val dialog: InviteDialogBase = secondTarget as PayActionDialog
                // firstTarget may be null, in which case the dialog is only dismissed. Otherwise
                // the listener receives the same clicked view before the dismissal.
                listener?.onClick(view)
                dialog.dismiss()
            }
        }
    }

    private companion object {
        const val ACTION_OPEN_LOCATION_SETTINGS = 0
        const val ACTION_SUBMIT_TEAM_CODE = 1
    }
}
