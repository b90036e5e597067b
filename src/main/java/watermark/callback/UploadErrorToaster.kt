/*
 * Shows a long network_exception toast for any result that is not a Resource.Success; a success
 * shows nothing.
 */
package watermark.callback

import android.widget.Toast
import app.network2.Resource
import com.evrelia.camera.R
import com.evrelia.camera.watermark.WatermarkSaveActivity

class UploadErrorToaster(val activity: WatermarkSaveActivity) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        if (result !is Resource.Success<*>) {
            Toast.makeText(activity, R.string.network_exception, Toast.LENGTH_LONG).show()
        }
    }
}
