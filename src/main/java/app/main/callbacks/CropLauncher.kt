/*
 * Picker callback that opens the crop screen for the selected item's URI, requesting result code
 * 273. It sets the activity's first-resume flag before doing so and returns true even when nothing
 * is selected or the URI is null.
 */
package app.main.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evrelia.camera.crop.CropActivity
import com.evrelia.camera.main.MainActivity
import app.picker.PickerInfo

class CropLauncher(private val activity: MainActivity) : (Context, List<PickerInfo>, PickerInfo?, Boolean) -> Boolean {
    override fun invoke(context: Context, items: List<PickerInfo>, current: PickerInfo?, hasImage: Boolean): Boolean {
        activity.isFirstResume = true
        current?.let { selected ->
            selected.uri?.let { uri ->
                val target = context as Activity
                val intent = Intent(target, CropActivity::class.java)
                intent.putExtra("extra_uri", uri)
                target.startActivityForResult(intent, 273)
            }
        }
        return true
    }
}
