/*
 * Holds the activity and calls onLocationError on it each time the function is invoked.
 */
package app.main.callbacks

import com.evrelia.camera.main.MainActivity

/**
 * Wraps onLocationError as a no-argument function so it can be passed as a callback.
 */
internal class LocationErrorLambda(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.onLocationError()
    }
}
