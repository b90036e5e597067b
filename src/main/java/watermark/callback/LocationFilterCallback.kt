package watermark.callback

import app.watermark.PropertyType
import com.evrelia.camera.watermark.WatermarkSaveActivity
import kotlin.jvm.internal.Ref
import watermark.EditItem
import watermark.WatermarkMapper

class LocationFilterCallback(val modeRef: Ref.IntRef, val activity: WatermarkSaveActivity) : (List<EditItem>) -> Unit {
    override fun invoke(items: List<EditItem>) {
        val locationItems = items.filter { it.type == PropertyType.Location }
        // The first Location item's show sets locationShown; without one, the flag is untouched.
        if (locationItems.isNotEmpty()) {
            activity.locationShown = locationItems[0].isShow
        }
        // modeRef is read when invoked, not when built.
        val data = WatermarkMapper.toWatermarkData(modeRef.element, items)
        activity.binding.watermarkSuit.setInfo(data)
    }
}
