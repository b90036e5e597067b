/*
 * On click, asks for the listed permissions and sends permissions denied for good to a settings
 * dialog. The outcome goes to an ActivityResultHandler built with the activity.
 */
package app.picker.ui

import android.view.View
import app.main.callbacks.ActivityResultHandler
import com.evrelia.camera.R
import app.permission2.PermissionChecker
import com.evrelia.camera.picker.MediaPickerActivity

class RequestClickListener(private val activity: MediaPickerActivity,
                           private val requestList: ArrayList<String>) : View.OnClickListener {
  override fun onClick(v: View) {
    val request = PermissionChecker(activity).splitPermissions(requestList)
    // A permission denied for good can only be granted in the app's settings page.
    request.onForwardToSettings { scope, deniedList ->
      scope.showForwardToSettingsDialog(deniedList,
        activity.getString(R.string.use_storage_permission, activity.getString(R.string.photo)),
        activity.getString(R.string.report_go_permission))
    }
    // The settings callback is registered first, so it is in place before the request starts.
    request.request(ActivityResultHandler(1, activity))
  }
}
