package app.main.callbacks

import com.evrelia.camera.main.MainActivity
import team.dialog.MainJoinDialog

/**
 * 重置权限检查标记并关闭弹窗
 */
 class ResetAndDismissAction(
    private val activity: MainActivity,
    private val dialog: MainJoinDialog
) : () -> Unit {
    override fun invoke() {
        activity.isPermissionChecked = false
        dialog.dismiss()
    }
}
