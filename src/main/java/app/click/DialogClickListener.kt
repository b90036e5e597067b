/*
 * Dispatches a click by kind and casts target and extra to the pair that kind needs. Kind 0
 * submits the phone login and kind 1 opens an Alipay applet from settings. Kind 2 removes a team
 * or asks before acting on it. Kind 3 and above close a permission rationale and finish its chain
 * task, so a wrong pair fails at click time with ClassCastException.
 */
package app.click

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.pay.VipPayHelper
import app.settings.AlipayGuideDialog
import app.team.action.ListItem
import app.team.action.TeamHeaderRemoveListener
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.evrelia.camera.R
import com.evrelia.camera.settings.SettingsActivity
import com.evrelia.camera.team.mine.TeamHeaderHolder
import com.permissionx.guolindev.dialog.RationaleDialog
import com.permissionx.guolindev.request.ChainTask
import jy.login.PlFragInputPhoneLayoutBinding
import ui.pay.ConfirmDialog

class DialogClickListener(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val extra: Any) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (extra as PlPhoneInputFrag).onLoginButtonClick(
                target as PlFragInputPhoneLayoutBinding, extra, v!!
            )
            1 -> {
                val context = target as SettingsActivity
                val dialog = extra as AlipayGuideDialog
                // opened is cleared only in the catch, so the toast appears only when building or
                // starting the intent threw. That includes a null payConfig, because the !! raises
                // NullPointerException, which is an Exception.
                var opened = true
                try {
                    val config = VipPayHelper.payConfig!!
                    // appletId is concatenated unescaped; page and query are left empty.
                    val uri = Uri.parse("alipays://platformapi/startapp?appId=" + config.appletId + "&page=&query=")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // NEW_TASK lets the intent start from whatever context was cast here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    opened = false
                }
                if (!opened) {
                    Toast.makeText(context, R.string.mzsyxj_pay_open_applet_error, Toast.LENGTH_SHORT).show()
                }
                // The guide dialog is dismissed whether or not the applet opened.
                dialog.dismiss()
            }
            2 -> {
                val data = target as ListItem
                val holder = extra as TeamHeaderHolder
                val team = data.summary
                // Owners go straight to onRemoveTeam with no confirmation. Non-owners and a null
                // summary get a confirm dialog, and TeamHeaderRemoveListener(holder) handles its
                // buttons.
                if (team != null && team.isOwner) {
                    holder.optionListener.onRemoveTeam()
                } else {
                    val context = v!!.context
                    val dialog = ConfirmDialog(context)
                    // Raw resource ids; the cancel and OK ids are the same ones
                    // ToolbarClickListener kind 3 uses, and only the message id differs.
                    dialog.setMessageText(2131951856)
                    dialog.setCancelText(2131951852)
                    dialog.setOkText(2131951966)
                    dialog.onClickListener = TeamHeaderRemoveListener(holder)
                    dialog.show()
                }
            }
            else -> {
                val dialog = target as RationaleDialog
                val chainTask = extra as ChainTask
                dialog.dismiss()
                chainTask.finish()
            }
        }
    }
}
