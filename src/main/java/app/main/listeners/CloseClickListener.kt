/*
 * A click listener switched on kind. Only kind 2 dismisses the dialog; any other value makes the
 * click do nothing.
 */
package app.main.listeners

import android.app.Dialog
import android.view.View

/**
 * Close buttons of the team dialogs; [kind] 2: the dialog closes.
 */
class CloseClickListener(private val kind: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> dialog.dismiss()
        }
    }
}
