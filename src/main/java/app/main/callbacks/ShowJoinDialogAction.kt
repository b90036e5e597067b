/*
 * Runs joinTeam for the held code, tagged main_join_dialog; only in the completion block does it
 * dismiss the dialog and then clear the activity's showing flag.
 */
package app.main.callbacks

import com.evrelia.camera.main.MainActivity
import team.dialog.MainJoinDialog

/**
 * 以 main_join_dialog 场景调用 joinTeam，结束后关闭弹窗并清除加入弹窗显示标记
 */
 class ShowJoinDialogAction(
        private val activity: MainActivity,
        private val joinCode: String,
        private val dialog: MainJoinDialog
): () -> Unit {
        override fun invoke() {
                MainActivity.joinTeam(activity, joinCode, "main_join_dialog") {
                        dialog.dismiss()
                        activity.isJoinDialogShowing = false
                }
        }
}
