/*
 * Handles the watermark editor closing. Saved edits are reported and applied, and cancelled ones
 * revert to the suitRef snapshot. In both cases the items are refreshed and the edit icon is shown
 * again.
 */
package app.main.callbacks

import app.report3.ReportManager
import app.watermark.WatermarkInfo
import com.evrelia.camera.main.MainActivity
import kotlin.jvm.internal.Ref

class WatermarkSaveCallback(val activity: MainActivity, val suitRef: Ref.ObjectRef<WatermarkInfo>) : (Boolean) -> Unit {
    override fun invoke(isSaved: Boolean) {
        activity.watermarkPresenter = null

        if(isSaved){
            ReportManager.reportEvent("click", "btn", "ck_watermark_edit_save")
            // Falls back to the suitRef snapshot when no current info is set. If both are null,
            // this throws.
            activity.binding.watermarkSuit.applyInfo(activity.binding.watermarkSuit.watermarkInfo ?: suitRef.element!!)
        }else{
            activity.binding.watermarkSuit.restoreInfo(suitRef.element!!)
        }

        activity.binding.watermarkSuit.refreshItems()
        activity.binding.watermarkSuit.suitLayout.watermarkView.showEditIcon = true
    }
}
