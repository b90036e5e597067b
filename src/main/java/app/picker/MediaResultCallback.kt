/*
 * Single-method callback taking a nullable ArrayList of PickerInfo.
 */
package app.picker

/**
 * Receives the media list a loader produced; null when there was no cursor.
 */
interface MediaResultCallback {
    fun onResult(list: ArrayList<PickerInfo>?)
}
