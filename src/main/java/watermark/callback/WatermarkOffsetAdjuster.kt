/*
 * Caps the watermark view's height at the screen height minus the offset, truncated to Int; a
 * screen height of 2400 and an offset of 600.7 give 1800.
 */
package watermark.callback

import com.evrelia.camera.watermark.WatermarkSaveActivity
import app.network2.DisplayUtils

class WatermarkOffsetAdjuster(val activity: WatermarkSaveActivity) : (Number) -> Unit {
    override fun invoke(it: Number) {
        activity.binding.watermarkSuit.suitLayout.watermarkView.setMaxHeight(
            DisplayUtils.getScreenHeight(activity) - it.toInt()
        )
    }
}
