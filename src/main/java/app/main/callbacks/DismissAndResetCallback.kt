package app.main.callbacks

import com.evrelia.camera.main.MainActivity
import team.dialog.InputCodeDialog

class DismissAndResetCallback(val activity: MainActivity, private val dialog:InputCodeDialog) : () -> Unit {
    override fun invoke() {
        // Dismisses before clearing isJoinDialogShowing; ResetAndDismissCallback uses the reverse
        // order.
        dialog.dismiss()
        activity.isJoinDialogShowing = false
    }
}
