/*
 * Ends a watermark edit. It clears watermarkEditor, then restores pendingItem on false or applies
 * the suit's info on true. After either branch it refreshes the items and shows the edit icon
 * again.
 */
package watermark.callback

import app.watermark.WatermarkInfo
import com.evrelia.camera.watermark.WatermarkSaveActivity
import kotlin.jvm.internal.Ref

class SuitUpdateCallback(val activity: WatermarkSaveActivity, val pendingItem: Ref.ObjectRef<WatermarkInfo>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.watermarkEditor = null
        if (!it) {
            // pendingItem must be set here, or the !! throws.
            activity.binding.watermarkSuit.restoreInfo(pendingItem.element!!)
        } else {
            // The sheet's rows are already live in the view; they are what is kept.
            activity.binding.watermarkSuit.applyInfo(activity.binding.watermarkSuit.watermarkInfo ?: pendingItem.element!!)
        }
        activity.binding.watermarkSuit.refreshItems()
        activity.binding.watermarkSuit.suitLayout.watermarkView.showEditIcon = true
    }
}
