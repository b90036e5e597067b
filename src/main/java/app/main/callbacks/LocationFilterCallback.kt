/*
 * Applies an edited watermark item list to the main screen: it syncs the location visibility flag,
 * then maps the list with the current mode into watermark data.
 */
package app.main.callbacks

import app.watermark.PropertyType
import com.evrelia.camera.main.MainActivity
import kotlin.jvm.internal.Ref
import watermark.EditItem
import watermark.WatermarkMapper

class LocationFilterCallback(val mode : Ref.IntRef, val activity: MainActivity) : (List<EditItem>)->Unit{
    override fun invoke(list: List<EditItem>) {
        val propertyList = list.filter {
            it.type == PropertyType.Location
        }
        // Without a Location item, isLocationShown is left unchanged; only the first one counts.
        if(propertyList.isNotEmpty()){
            activity.isLocationShown = propertyList[0].isShow
        }

        // mode is read on each call, so later changes to it take effect.
        val info = WatermarkMapper.toWatermarkData(mode.element, list)
        activity.binding.watermarkSuit.setInfo(info)
    }
}
