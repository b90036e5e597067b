package watermark.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.watermark.PropertyType
import com.evrelia.camera.watermark.WatermarkSaveActivity
import com.product.guolindev.permissionx.request.InvisibleFragment

/**
 * kind selects the branch: 0 needs target to be a WatermarkSaveActivity, any other value an
 * InvisibleFragment; a mismatched target throws ClassCastException.
 */
class ActivityResultDispatcher(val kind: Int, val target: Any) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                val activity = target as WatermarkSaveActivity
                val r = result as ActivityResult
                if (r.resultCode == Activity.RESULT_OK) {
                    r.data?.let { data ->
                        val poi: String =
                            data.getStringExtra("poi") ?: ""
                        // A missing "poi" extra is written as empty Location text.
                        val temp = activity.binding.suitView.updateItemText(PropertyType.Location, poi)
                        // The editor gets the text suitView returns, not the raw extra; a null
                        // editor is skipped.
                        activity.watermarkEditor?.updateItem(PropertyType.Location, temp, null)
                    }
                }
            }
            else -> {
                val fragment = target as InvisibleFragment
                val r = result as ActivityResult
                fragment.g(InvisibleFragment.c(fragment))
            }
        }
    }
}
