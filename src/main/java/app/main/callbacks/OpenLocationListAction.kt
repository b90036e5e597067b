/*
 * Starts LocationListActivity so that its result returns through the activity's registered
 * launcher.
 */
package app.main.callbacks

import android.content.Intent
import com.evrelia.camera.location.LocationListActivity
import com.evrelia.camera.main.MainActivity

/**
 * Opens the location list through locationListLauncher, not startActivity.
 */
class OpenLocationListAction(private val activity: MainActivity) : ()->Unit {
    override fun invoke() {
        activity.locationListLauncher.launch(Intent(activity, LocationListActivity::class.java))
    }
}
