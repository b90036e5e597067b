/*
 * Logs the result of an ImageCapture save under the tag CameraManager. Failures are logged at
 * error level with the exception, and successes at debug level with the saved Uri.
 */
package com.evrelia.camera.camera

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

class TakePhotoCallback : ImageCapture.OnImageSavedCallback {
    override fun onError(exc: ImageCaptureException) {
        Log.e("CameraManager", "Photo capture failed: " + exc.message, exc)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // This Uri can be null, and the debug line then prints null.
        val savedUri = output.savedUri
        Log.d("CameraManager", "Photo capture succeeded: $savedUri")
    }
}
