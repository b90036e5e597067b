/*
 * Callback that asks the held activity to run updateWatermarkUser.
 */
package watermark.callback

import com.evrelia.camera.watermark.WatermarkSaveActivity

class ActivityRetryAction(val activity: WatermarkSaveActivity) : () -> Unit {
    override fun invoke() {
        activity.updateWatermarkUser()
    }
}
