/*
 * Closes the join-team input dialog, first marking it as no longer showing.
 */
package app.main.callbacks

import com.evrelia.camera.main.MainActivity
import team.dialog.InputCodeDialog

class ResetAndDismissCallback(private val activity: MainActivity, private val dialog:InputCodeDialog) : () -> Unit{
    override fun invoke() {
        activity.isJoinDialogShowing = false
        dialog.dismiss()
    }
}
