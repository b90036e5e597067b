/*
 * Dispatches a click by kind: submitting a verify code, sharing the displayed image behind a
 * storage permission request, opening the folder popup or forwarding to a message adapter. Any
 * kind of 3 or higher lands on the adapter branch.
 */
package app.click

import android.view.View
import app.main.callbacks.PermissionTitleMapper
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import app.report3.ReportManager
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.evrelia.camera.image.ImageDisplayActivity
import com.evrelia.camera.picker.MediaPickerActivity
import com.ixrivia.pay.push.MessageAdapter

class ShareClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(PlVerifyInputFrag) { (target as PlVerifyInputFrag).onSubmitClick(v!!) }
            1 -> {
                val activity = target as ImageDisplayActivity
                ReportManager.reportEvent("click", "btn", "ck_share_on_image_display")
                // This method never shares directly. ShareCurrentImage is handed over as the
                // callback paired with the storage permissions, and PermissionTitleMapper is
                // passed for titles.
                PermissionRequester.requestWithTitle(
                    activity,
                    listOf(
                        PermissionRequest(
                            PermissionRequester.storagePermissions,
                            activity.ShareCurrentImage()
                        )
                    ),
                    PermissionTitleMapper
                )
            }
            2 -> {
                val activity = target as MediaPickerActivity
                // A click while the popup is showing does nothing; it does not close it.
                if (!activity.popupWindow.isShowing) {
                    val count = activity.folderAdapter.count
                    // 最多显示 5 行
                    val rows = if (count >= 5) 5 else count
                    activity.popupWindow.setHeight(rows * activity.itemOffset)
                    activity.popupWindow.show()
                }
            }
            else -> (target as MessageAdapter).onItemClick.invoke()
        }
    }
}
