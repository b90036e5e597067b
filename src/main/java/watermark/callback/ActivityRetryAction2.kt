/*
 * No-argument callback that calls updateWatermarkUser on its activity.
 */
package watermark.callback

import com.evrelia.camera.watermark.WatermarkSaveActivity

class ActivityRetryAction2(val activity: WatermarkSaveActivity) : () -> Unit {
    override fun invoke() {
        activity.updateWatermarkUser()
    }
}
