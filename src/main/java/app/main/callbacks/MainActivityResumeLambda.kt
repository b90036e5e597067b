package app.main.callbacks

import com.evrelia.camera.main.MainActivity

/**
 * Wraps onActivityResumed as a no-argument function so it can be passed as a callback.
 */
internal class MainActivityResumeLambda(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.onActivityResumed()
    }
}
