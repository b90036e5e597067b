package watermark.callback

import app.network2.Resource
import com.evrelia.camera.watermark.WatermarkSaveActivity
import kotlin.jvm.internal.Ref
import settings.AppPreferences

class UploadSubmitAction(val activity: WatermarkSaveActivity, val textRef: Ref.ObjectRef<String>, val text: String) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        // Only a non-Success result leads to an upload.
        if (it is Resource.Success<*>) return
        val uploadVM = activity.uploadViewModel
        // path is read from textRef when invoked.
        val path = textRef.element
        // A hidden location row, or no last location, sends an empty string, as the first upload does.
        val location = if (activity.locationShown) AppPreferences.getInstance(activity).getSavedLocation() ?: "" else ""
        uploadVM.uploadImage(
            path,
            text,
            location,
            UploadErrorToaster(activity)
        )
    }
}
