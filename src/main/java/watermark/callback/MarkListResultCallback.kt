/*
 * Applies the list screen's result to the save screen's watermark view. A cancelled result, or an
 * OK result with no intent, leaves the current template in place.
 */
package watermark.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.evrelia.camera.watermark.MarkListActivity
import com.evrelia.camera.watermark.WatermarkSaveActivity

/**
 * The template picked in MarkListActivity ("watermark_type") replaces the one on the photo.
 */
class MarkListResultCallback(val activity: WatermarkSaveActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // An OK result without the extra falls back to MarkListActivity.defaultIndex
                // rather than to 0.
                activity.binding.watermarkSuit.selectType(
                    it.getIntExtra("watermark_type", MarkListActivity.defaultIndex)
                )
            }
        }
    }
}
