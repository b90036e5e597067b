/*
 * One object serves two roles. As an activity-result callback for kind 0, it writes an edited item
 * back into the watermark suit and the editor. As an OkHttp EventListener.Factory, it returns
 * target for every call.
 */
package watermark.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import geo.CoordinateFormatter
import com.evrelia.camera.watermark.WatermarkSaveActivity
import okhttp3.Call
import okhttp3.EventListener

class ResultCallbackEventFactory(val kind: Int, val target: Any) : ActivityResultCallback<ActivityResult>, EventListener.Factory {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val activity = target as WatermarkSaveActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only an OK result whose "modified" extra is true is applied, and a missing
                    // extra counts as false.
                    result.data?.takeIf { it.getBooleanExtra("modified", false) }?.let { data ->
                        val typeInt = data.getIntExtra("type", 15)
                        val value = data.getStringExtra("value")
                        val type = CoordinateFormatter.typeOf(typeInt)
                        // A missing "type" extra passes 15 to typeOf, and a null "value" is
                        // applied as an empty string.
                        val shown = activity.binding.watermarkSuit.updateItemText(type, value ?: "")
                        activity.watermarkEditor?.updateItem(type, shown, null)
                    }
                }
            }
        }
    }

    /**
     * Every Call gets the same instance, and the cast throws if target is not an EventListener.
     */
    override fun create(call: Call): EventListener = target as EventListener
}
