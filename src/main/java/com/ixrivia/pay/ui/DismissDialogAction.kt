/*
 * Callable that dismisses the wrapped dialog each time it is invoked.
 */
package com.ixrivia.pay.ui

import android.app.Dialog

class DismissDialogAction(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
