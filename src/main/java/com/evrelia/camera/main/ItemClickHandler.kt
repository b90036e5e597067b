package com.evrelia.camera.main

import app.main.callbacks.AlbumPageReporter
import app.main.callbacks.ListTitleProvider
import app.main.callbacks.OpenLocationListAction
import app.main.callbacks.ResultRefresher
import com.evrelia.camera.picker.PickerLauncher
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import app.report3.ReportManager
import app.watermark.PropertyType

class ItemClickHandler(
    private val activity: MainActivity
) : (PropertyType, String, Boolean) -> Unit {
    override fun invoke(type: PropertyType, text: String, modified: Boolean) {
        if(type == PropertyType.Location) {
            ReportManager.reportEvent(
                "click", "btn", "ck_location_edit"
            )

            val requests = listOf(
                PermissionRequest(
                    PermissionRequester.locationPermissions,
                    OpenLocationListAction(activity)
                )
            )
            PermissionRequester.requestWithTitle(
                activity,
                requests,
                ListTitleProvider
            )
        } else if (type == PropertyType.BrandImage){
            // Reset runs first so picker settings from an earlier launch don't carry over. The
            // flags after it then override the defaults.
            PickerLauncher.reset()
            PickerLauncher.cropResultReturn = false
            PickerLauncher.needCrop = false
            PickerLauncher.filterCallback = ResultRefresher(activity)
            PickerLauncher.finishCallback = AlbumPageReporter
            PickerLauncher.launch(activity)
        } else {
            // The property's current value text becomes the editor title, and the passed text
            // becomes the editable default.
            val value = activity.binding.watermarkSuit.getItemTitle(type)

            ReportManager.reportEvent(
                "click", "btn", "ck_remark_edit"
            )
            // The ordinal is echoed back in the result, so the receiving handler can map it to the
            // property type. The result arrives through textEditLauncher.
            TextEditActivity.start(
                activity = activity,
                type = type.ordinal,
                title = value,
                defValue = text,
                launcher = activity.textEditLauncher,
                modified = modified
            )
        }
    }
}
