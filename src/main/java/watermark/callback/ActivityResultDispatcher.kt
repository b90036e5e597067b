/*
 * Handles an activity result according to kind, and only kind 0 does anything. For kind 0, target
 * is cast to WatermarkSaveActivity, and an OK result's "poi" extra becomes the Location item's
 * text.
 */
package watermark.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.watermark.PropertyType
import com.evrelia.camera.watermark.WatermarkSaveActivity

/**
 * kind 0: the place picked in LocationListActivity, for a WatermarkSaveActivity target.
 */
class ActivityResultDispatcher(val kind: Int, val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if target is not a WatermarkSaveActivity.
                val activity = target as WatermarkSaveActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        val poi: String =
                            data.getStringExtra("poi") ?: ""
                        // A missing "poi" extra still updates the row, as an empty string.
                        val shown = activity.binding.watermarkSuit.updateItemText(PropertyType.Location, poi)
                        // The editor receives the text the suit returned, and the editor update is
                        // skipped when watermarkEditor is null.
                        activity.watermarkEditor?.updateItem(PropertyType.Location, shown, null)
                    }
                }
            }
        }
    }
}
