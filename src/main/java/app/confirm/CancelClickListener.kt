/*
 * Dispatches a cancel click by its kind; only kind 3 acts.
 */
package app.confirm

import android.view.View
import team.dialog.InputCodeDialog

/**
 * Cancel buttons of the team dialogs; [kind] 3: the code input dialog reports the cancel, then
 * closes.
 */
class CancelClickListener(private val kind: Int, private val dialog: InputCodeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                // onCancel is optional and runs before dismiss, while the dialog is still showing.
                dialog.onCancel?.invoke()
                dialog.dismiss()
            }
        }
    }
}
