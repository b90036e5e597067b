/*
 * Dispatches a click by kind across seven targets: verify-page back, saving the image behind a
 * storage permission request, hiding a view, confirming a team exit, toolbar back and two dialog
 * dismissals. Each target is cast, so a wrong pair throws ClassCastException when clicked.
 */
package app.click

import android.app.Activity
import android.view.View
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import app.main.callbacks.PermissionTitleMapper
import app.pay.core.DismissableDialog
import app.report3.ReportManager
import app.team.action.TeamHeaderExitListener
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.evrelia.camera.image.ImageDisplayActivity
import com.evrelia.camera.team.mine.TeamHeaderHolder
import com.product.base.ui.AppToolBar
import ui.pay.ConfirmDialog

class ToolbarClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as PlVerifyInputFrag).onBackClick()
            1 -> {
                val activity = target as ImageDisplayActivity
                ReportManager.reportEvent("click", "btn", "ck_save_on_image_display")
                val permissions = PermissionRequester.storagePermissions
                // SaveCurrentImage is only paired with the storage permissions here. The request
                // wiring mirrors the share action in ShareClickListener.
                val callback = activity.SaveCurrentImage()
                PermissionRequester.requestWithTitle(
                    activity,
                    listOf(PermissionRequest(permissions, callback)),
                    PermissionTitleMapper
                )
            }
            // Hides the target view, which need not be the clicked one.
            2 -> (target as View).visibility = View.GONE
            3 -> {
                val holder = target as TeamHeaderHolder
                val context = v!!.context
                val dialog = ConfirmDialog(context)
                // Unlike removal in DialogClickListener, there is no owner check: every click asks
                // for confirmation, and TeamHeaderExitListener(holder) handles the buttons.
                dialog.setMessageText(2131952050)
                dialog.setCancelText(2131951852)
                dialog.setOkText(2131951966)
                dialog.onClickListener = TeamHeaderExitListener(holder)
                dialog.show()
            }
            4 -> {
                val bar = target as AppToolBar
                val listener = bar.backListener
                if (listener != null) {
                    // A set backListener fully replaces the default, so the page is not finished.
                    listener.invoke(v!!)
                } else {
                    // 未设置返回监听时直接关闭所在页面
                    val context = bar.hostContext
                    // A host that is not an Activity gets no action at all.
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }
            5 -> (target as DismissableDialog).dismiss()
            else -> (target as ConfirmDialog).dismiss()
        }
    }
}
