/*
 * Calls LocationHelper.locate for the activity, passing an ActivityRetryAction and a
 * TencentLocationHandler bound to that same activity.
 */
package watermark.callback

import app.location.LocationHelper
import com.evrelia.camera.watermark.WatermarkSaveActivity

class LocationInitializer(val activity: WatermarkSaveActivity) : () -> Unit {
    override fun invoke() {
        LocationHelper.locate(activity, ActivityRetryAction(activity), TencentLocationHandler(activity))
    }
}
