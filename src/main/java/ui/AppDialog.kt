/*
 * Sets up the window in the base initializer, which runs before any subclass code.
 */
package ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Base of the app's dialogs: no title and a transparent window, so the content view draws the
 * whole dialog.
 */
open class AppDialog(context: Context) : Dialog(context) {
    init {
        // A window feature must be requested before any content is set, so this step has to stay
        // ahead of a setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
