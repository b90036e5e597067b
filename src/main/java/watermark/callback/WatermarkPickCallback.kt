/*
 * Picker filter callback that, when pickerInfo is present, gives its uri to the open editor.
 */
package watermark.callback

import android.content.Context
import app.picker.PickerInfo
import watermark.WatermarkEditDialog.Companion.setBrandImageUri
import com.evrelia.camera.watermark.WatermarkSaveActivity

class WatermarkPickCallback(val activity: WatermarkSaveActivity) : (Context, List<*>, PickerInfo?, Boolean) -> Boolean {
    override fun invoke(cxt: Context, image: List<*>, pickerInfo: PickerInfo?, exclude: Boolean): Boolean {
        pickerInfo?.let {
            it.uri?.let { uri -> activity.watermarkEditor?.setBrandImageUri(uri) }
            // The refresh runs even when uri is null or no editor is open.
            activity.binding.watermarkSuit.refreshBrandImage()
        }
        // Always returns false, and a null pickerInfo changes nothing.
        return false
    }
}
