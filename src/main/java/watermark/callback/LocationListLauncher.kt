package watermark.callback

import android.content.Intent
import com.evrelia.camera.location.LocationListActivity
import com.evrelia.camera.watermark.WatermarkSaveActivity

class LocationListLauncher(val activity: WatermarkSaveActivity) : () -> Unit {
    override fun invoke() {
        // Started through locationLauncher, so its registered callback gets the result.
        activity.locationLauncher.launch(Intent(activity, LocationListActivity::class.java))
    }
}
