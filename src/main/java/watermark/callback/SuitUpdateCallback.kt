package watermark.callback

import app.watermark.WatermarkInfo
import com.evrelia.camera.watermark.WatermarkSaveActivity
import kotlin.jvm.internal.Ref

class SuitUpdateCallback(val activity: WatermarkSaveActivity, val pendingItem: Ref.ObjectRef<WatermarkInfo>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The editor is cleared for both outcomes; a null pendingItem.element throws.
        activity.watermarkEditor = null
        if (!it) {
            // false restores the pending info, true applies it.
            activity.binding.suitView.restoreInfo(pendingItem.element!!)
        } else {
            activity.binding.suitView.applyInfo(pendingItem.element!!)
        }
        activity.binding.suitView.refreshItems()
        activity.binding.suitView.content.watermarkView.edited = true
    }
}
