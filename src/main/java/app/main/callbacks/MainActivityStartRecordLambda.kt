/*
 * Runs when video recording begins. It hides the flash and setting controls and captures the
 * foreground bitmap. Unless a recording is already running, it prepares a fresh .mp4 output in the
 * controller's record state. It then calls onStarted and shows the duration label.
 */
package app.main.callbacks

import com.evrelia.camera.camera.CameraXController
import com.evrelia.camera.main.MainActivity

internal class MainActivityStartRecordLambda(
    private val activity: MainActivity,
    private val onStarted: () -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.setFlashAndSettingVisible(false)
        activity.captureForegroundBitmap()
        val controller = activity.cameraXController
        // Prepare a new video file unless a recording is already running
        if (!controller.isRecording()) {
            controller.outputDirectory.mkdirs()
            val outputPath =
                CameraXController.createOutputFile(controller.outputDirectory, ".mp4").absolutePath
            val recordState = controller.cameraState.recordState
            // These fields are set before onStarted runs, so onStarted sees the new path, a
            // "00:00" duration and pendingStart set to true.
            recordState.outputPath = outputPath
            recordState.durationText.value = "00:00"
            recordState.pendingStart = true
        }
        onStarted()
        activity.binding.tvDuration.visibility = android.view.View.VISIBLE
    }
}
