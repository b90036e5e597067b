/*
 * Puts a bare ProgressBar in a Dialog with a transparent window background. show and dismiss are
 * guarded, so a finishing activity or a repeated dismiss never reaches the base Dialog.
 */
package app.login2

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * The login module's built-in loading indicator: a spinner in a dialog that can't be cancelled.
 */
class LoadingDialog(private val activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun show() {
        // Adding a window for a finishing or destroyed activity fails with a bad-token error, so
        // the call is dropped.
        if (activity.isFinishing || activity.isDestroyed) return
        super.show()
    }

    override fun dismiss() {
        // Only a showing dialog is dismissed, which makes a second dismiss do nothing.
        if (isShowing) super.dismiss()
    }
}
