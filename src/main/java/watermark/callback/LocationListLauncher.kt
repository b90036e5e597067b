package watermark.callback

import android.content.Intent
import com.evrelia.camera.location.LocationListActivity
import com.evrelia.camera.watermark.WatermarkSaveActivity

class LocationListLauncher(val activity: WatermarkSaveActivity) : () -> Unit {
    override fun invoke() {
        // Started through fileSaveLauncher, so its registered callback gets the result.
        activity.fileSaveLauncher.launch(Intent(activity, LocationListActivity::class.java))
    }
}
