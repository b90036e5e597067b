/*
 * One click listener whose id picks one of three dialog actions. Id 0 confirms an AppDialog, id 1
 * opens a ConfirmDialog for a team member list item, and any other id tries to open the payment
 * mini program in Alipay. Target and dialog are cast to the types each id expects.
 */
package app.di

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.evrelia.camera.team.mine.TeamMemberHolder
import com.ixrivia.pay.R
import com.ixrivia.pay.push.MessageListActivity
import ui.pay.ConfirmDialog
import app.team.action.DismissMemberDialogHandler
import app.team.action.ListItem
import ui.AppDialog
import app.pay.VipPayHelper

class DialogClickHandler(
    private val id: Int,
    private val target: Any?,
    private val dialog: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val callback = target as ((Boolean) -> Unit)?
                val appDialog = dialog as AppDialog
                // The callback runs before the dismiss; a null callback just closes the dialog.
                callback?.invoke(true)
                appDialog.dismiss()
            }
            1 -> {
                val data = target as ListItem
                val holder = dialog as TeamMemberHolder
                val context = view.context
                val confirmDialog = ConfirmDialog(context)
                confirmDialog.setMessageText(2131951857)
                confirmDialog.setCancelText(2131951852)
                confirmDialog.setOkText(2131951966)
                // The interceptor gets the list item and holder, and it is set before show so it
                // is already in place for the first dismiss.
                confirmDialog.dismissInterceptor = DismissMemberDialogHandler(data, holder)
                confirmDialog.show()
            }
            else -> {
                val context = target as MessageListActivity
                val appDialog = dialog as AppDialog
                var opened = false
                // Opens the payment mini program in the Alipay app
                try {
                    // A null payConfig throws here; the catch below handles it like a failed
                    // launch, so the user sees the error toast.
                    val payConfig = VipPayHelper.payConfig!!
                    // The page and query parameters are sent empty.
                    val uri = Uri.parse("alipays://platformapi/startapp?appId=" + payConfig.appletId + "&page=&query=")
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // NEW_TASK starts the Alipay app in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    opened = true
                } catch (e: Exception) {
                }
                // opened stays false if any step threw, for example ActivityNotFoundException when
                // no app handles the link.
                if (!opened) {
                    Toast.makeText(context, R.string.mzsyxj_pay_open_applet_error, Toast.LENGTH_SHORT).show()
                }
                // The dialog closes whether or not Alipay opened.
                appDialog.dismiss()
            }
        }
    }
}
