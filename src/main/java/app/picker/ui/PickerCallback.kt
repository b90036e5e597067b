/*
 * Declares one injection entry point with no parameters or result.
 */
package app.picker.ui

/**
 * Injector of MediaPickerActivity, served by the activity component (Hilt's generated injector).
 */
interface PickerCallback {
    fun injectMediaPickerActivity()
}
