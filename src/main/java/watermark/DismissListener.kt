/*
 * Forwards a dialog dismissal to the owner's callback, passing the owner's changed flag.
 */
package watermark

import android.content.DialogInterface

class DismissListener(private val owner: WatermarkEditDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        owner.onDismissCallback?.invoke(owner.changed)
    }
}
