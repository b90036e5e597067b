package app.picker.ui

import android.view.View
import androidx.fragment.app.s_2
import app.permission2.PermissionChecker
import com.evrelia.camera.picker.MediaPickerActivity

class RequestClickListener(private val activity: MediaPickerActivity,
                           private val requestList: ArrayList<*>) : View.OnClickListener {
  override fun onClick(v: View) {
    // Splits requestList on every click. The hook is set before request runs.
    val request = PermissionChecker(activity).splitPermissions(requestList)
    request.requestHook = s_2(activity)
    request.request(androidx.core.view.inputmethod.a_2(2, activity))
  }
}
