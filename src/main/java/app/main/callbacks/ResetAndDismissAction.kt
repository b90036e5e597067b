/*
 * Clears MainActivity's join-dialog flag first, then dismisses the dialog; calling it with no
 * arguments is the whole action.
 */
package app.main.callbacks

import com.evrelia.camera.main.MainActivity
import team.dialog.MainJoinDialog

/**
 * 清除加入弹窗显示标记并关闭弹窗
 */
 class ResetAndDismissAction(
    private val activity: MainActivity,
    private val dialog: MainJoinDialog
) : () -> Unit {
    override fun invoke() {
        activity.isJoinDialogShowing = false
        dialog.dismiss()
    }
}
