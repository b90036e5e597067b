package app.main.callbacks

import android.net.Uri
import android.view.View
import com.evrelia.camera.main.MainActivity

class ShutterCaptureAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Shows the shutter overlay, schedules a follow-up 50 ms later, then takes the photo.
        // Completion work is posted to the foreground layout.
        val shutterView = activity.binding.viewShutterAnimation
        shutterView.visibility = View.VISIBLE
        activity.binding.viewShutterAnimation.postDelayed({ shutterView.visibility = View.GONE }, 50L)
        val controller = activity.cameraXController
        val onCompleted: (Uri) -> Unit = { uri ->
            val foregroundLayout = activity.binding.watermarkSuit
            foregroundLayout.post(androidx.camera.core.processing.ProcessingTask(1, activity, uri, foregroundLayout))
        }
        controller.takePhoto(onCompleted)
    }
}
