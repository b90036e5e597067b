/*
 * Picker callback that applies the selected item's URI as the watermark brand image, then
 * refreshes the brand image view. It returns false in every case and does nothing when no item is
 * selected.
 */
package app.main.callbacks

import android.content.Context
import com.evrelia.camera.main.MainActivity
import app.picker.PickerInfo
import watermark.WatermarkEditDialog.Companion.setBrandImageUri

class ResultRefresher(private val activity: MainActivity) : (Context, List<PickerInfo>, PickerInfo?, Boolean) -> Boolean {
    override fun invoke(context: Context, items: List<PickerInfo>, current: PickerInfo?, hasImage: Boolean): Boolean {
        current?.let { selected ->
            val presenterVal = activity.watermarkPresenter
            selected.uri?.let { uri -> presenterVal?.setBrandImageUri(uri) }
            activity.binding.watermarkSuit.refreshBrandImage()
            return false
        }
        return false
    }
}
