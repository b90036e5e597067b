/*
 * Handles clicks for many screens in one listener: an integer action code picks a branch, which
 * casts the stored target to the type it expects and acts on it. Codes 0 and 3 finish an activity,
 * 1 opens the VIP pay page, 2 forwards to the record option listener, 4 reports and confirms the
 * join dialog, 5 opens a team-name edit dialog, 6 requests storage permission before sharing, and
 * any other code opens the subscription records screen.
 */
package app.di

import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import app.pay.VipPayHelper
import app.report3.ReportManager
import app.team.TeamCommonDialog
import app.team.action.TeamNameEditClickListener
import com.evrelia.camera.R
import com.evrelia.camera.SplashActivity
import com.evrelia.camera.databinding.LayoutTeamEditContentBinding
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.main.ui.RecordOptionView
import com.evrelia.camera.team.TeamIntroActivity
import com.evrelia.camera.team.mine.TeamNameHolder
import com.evrelia.camera.watermark.WatermarkSaveActivity
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import team.dialog.MainJoinDialog

/**
 * The target must be an instance of the class that the chosen branch casts to; a mismatch throws
 * ClassCastException on click.
 */
class ActionClickListener(private val action: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as SplashActivity

                activity.finish()

            }
            1 -> {
                val activity = target as MainActivity

                VipPayHelper.openVipPayPage(
                    activity,
                    "home",
                    MainActivity.VipStateCallback(activity),
                )

            }
            2 -> {
                val target = target as RecordOptionView

                // With no listener set, the safe call makes this click do nothing.
                target.onRecordOptionListener?.onSwitchClick()

            }
            3 -> {
                val activity = target as TeamIntroActivity

                activity.finish()

            }
            4 -> {
                val target = target as MainJoinDialog

                ReportManager.reportEvent("click", "btn", "ck_join_team_on_dialog")
                target.onConfirm?.invoke()

            }
            5 -> {
                val target = target as TeamNameHolder

                val context = v.context ?: return
                TeamCommonDialog(context).apply {
                    val binding =
                        LayoutTeamEditContentBinding.inflate(LayoutInflater.from(context))
                    // Limits the name to 15 characters; longer typed or pasted text is cut off.
                    binding.editText.filters = arrayOf(InputFilter.LengthFilter(15))
                    setCustomContent(binding.root)
                    setFooterText(context.getString(R.string.share_copy_link))
                    setConfirmText(context.getString(R.string.confirm))
                    // Inside apply, this refers to the TeamCommonDialog itself, which is handed to
                    // the confirm listener along with the binding and holder.
                    setConfirmListener(
                        TeamNameEditClickListener(binding, context, target, this),
                    )
                    setMessage(context.getString(R.string.team_edit_title))
                    show()
                }

            }
            6 -> {
                val activity = target as WatermarkSaveActivity

                ReportManager.reportEvent("click", "btn", "ck_share_on_save")
                // The share task is wrapped in a storage permission request, so the requester
                // decides when it runs, and the callback handles the outcome.
                PermissionRequester.requestWithTitle(
                    activity,
                    listOf(PermissionRequest(PermissionRequester.storagePermissions, WatermarkSaveActivity.ShareWatermarkTask(activity))),
                    WatermarkSaveActivity.SharePermissionCallback,
                )

            }
            else -> {
                // Every code other than 0 to 6 lands here, so an unknown code paired with a
                // different target type crashes on this cast.
                val activity = target as SubInfoActivity

                activity.startActivity(Intent(activity, SubRecordActivity::class.java))

            }
        }
    }
}
