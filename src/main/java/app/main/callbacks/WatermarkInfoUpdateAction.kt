/*
 * A function object that forwards each invocation to the activity's updateWatermarkInfo.
 */
package app.main.callbacks

import com.evrelia.camera.main.MainActivity

class WatermarkInfoUpdateAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Only updates the watermark info. This action holds no state of its own.
        activity.updateWatermarkInfo()
    }
}
