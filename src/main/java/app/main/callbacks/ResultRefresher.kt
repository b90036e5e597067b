package app.main.callbacks

import android.content.Context
import com.evrelia.camera.main.MainActivity
import app.picker.PickerInfo
import watermark.WatermarkEditDialog

/**
 * Always returns false. A null selection does nothing. A missing presenter skips the brand image,
 * but the preview still refreshes.
 */
class ResultRefresher(private val activity: MainActivity) : (Context, List<PickerInfo>, PickerInfo?, Boolean) -> Boolean {
    override fun invoke(context: Context, items: List<PickerInfo>, current: PickerInfo?, hasImage: Boolean): Boolean {
        current?.let { selected ->
            val presenterVal = activity.watermarkPresenter
            presenterVal?.let { WatermarkEditDialog.setBrandImageUri(it, selected.uri) }
            activity.binding.cameraPreview.refresh()
            return false
        }
        return false
    }
}
