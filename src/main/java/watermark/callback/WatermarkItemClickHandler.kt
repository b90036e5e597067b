/*
 * Handles a tap on a watermark item by its PropertyType. Location requests location permission and
 * then opens the place list. BrandImage opens the picker with WatermarkPickCallback. Every other
 * type opens TextEditActivity. Results come back through the activity's launchers or the picker
 * callbacks.
 */
package watermark.callback

import app.permission.PermissionRequest
import app.permission.PermissionRequester
import app.report3.ReportManager
import app.watermark.PropertyType
import com.evrelia.camera.main.TextEditActivity
import com.evrelia.camera.picker.PickerLauncher
import com.evrelia.camera.watermark.WatermarkSaveActivity

class WatermarkItemClickHandler(val activity: WatermarkSaveActivity) : (PropertyType, String, Boolean) -> Unit {
    override fun invoke(
        type: PropertyType,
        text: String,
        arrow: Boolean,
    ) {
        when (type) {
            PropertyType.Location -> {
                ReportManager.reportEvent("click", "btn", "ck_location_edit")
                // LocationListLauncher runs only through this permission request, and
                // ListResourceMapper supplies the request's title string.
                PermissionRequester.requestWithTitle(activity, listOf(PermissionRequest(PermissionRequester.locationPermissions, LocationListLauncher(activity))), ListResourceMapper)
            }
            PropertyType.BrandImage -> {
                // The fields are set after reset() and before launch(), so launch sees this call's
                // settings and callbacks.
                PickerLauncher.reset()
                PickerLauncher.cropResultReturn = false
                PickerLauncher.needCrop = false  // 不需要裁剪
                PickerLauncher.filterCallback = WatermarkPickCallback(activity)
                PickerLauncher.finishCallback = AlbumPageShowTracker
                PickerLauncher.launch(activity)
            }
            else -> {
                val value = activity.binding.watermarkSuit.getItemTitle(type)
                ReportManager.reportEvent("click", "btn", "ck_remark_edit")
                // Passes the current item text and the clicked text; type.ordinal identifies the
                // item, and the result returns through textEditLauncher.
                TextEditActivity.start(activity, type.ordinal, value, text, arrow, activity.textEditLauncher)
            }
        }
    }
}
