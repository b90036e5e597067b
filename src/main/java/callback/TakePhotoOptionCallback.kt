/*
 * Five no-argument callbacks, one for each button of the photo bar.
 */
package callback

/** Clicks of the photo-mode bottom bar (TakePhotoOptionView). */
interface TakePhotoOptionCallback {
    fun onWatermarkClick()
    fun onTakePhoto()
    fun onFilterClick()
    fun onTeamClick()
    fun onPhotoAlbumClick()
}
