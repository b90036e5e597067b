package app.main.callbacks

import com.evrelia.camera.main.MainActivity
import app.location.LocationHelper

class CameraInitAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Gives LocationHelper an error callback and a location update callback.
        val onLocationUpdate = LocationUpdateLambda(activity)
        LocationHelper.locate(activity, LocationErrorLambda(activity), onLocationUpdate)
    }
}
