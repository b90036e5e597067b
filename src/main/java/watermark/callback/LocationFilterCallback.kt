package watermark.callback

import app.watermark.PropertyType
import com.evrelia.camera.watermark.WatermarkSaveActivity
import kotlin.jvm.internal.Ref
import watermark.EditItem
import watermark.WatermarkMapper

class LocationFilterCallback(val index: Ref.IntRef, val activity: WatermarkSaveActivity) : (List<EditItem>) -> Unit {
    override fun invoke(items: List<EditItem>) {
        val edatItem = items.filter { it.type == PropertyType.Location }
        // The first Location item's show sets hasUserSession; without one, the flag is untouched.
        if (edatItem.isNotEmpty()) {
            activity.hasUserSession = edatItem[0].isShow
        }
        // index is read when invoked, not when built.
        val data = WatermarkMapper.toWatermarkData(index.element, items)
        activity.binding.watermarkSuit.setInfo(data)
    }
}
