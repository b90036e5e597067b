package app.picker.ui

import com.evrelia.camera.picker.MediaPickerActivity

/**
 * Hilt entry point that injects the media picker screen.
 */
interface PickerCallback {
    fun injectMediaPickerActivity(activity: MediaPickerActivity)
}
