/*
 * Writes a located position into the open watermark editor: Location gets the suit's formatted
 * address text, and Coordinate gets the formatted latitude and longitude.
 */
package watermark.callback

import com.evrelia.camera.watermark.WatermarkSaveActivity
import com.tencent.map.geolocation.TencentLocation
import geo.CoordinateFormatter
import app.watermark.PropertyType
import settings.AppPreferences

class TencentLocationHandler(val activity: WatermarkSaveActivity) : (TencentLocation?) -> Unit {
    override fun invoke(tencentLocation: TencentLocation?) {
        val savedLocation = AppPreferences.getInstance(activity).getSavedLocation()
        // A null location does nothing. When an editor is open and a saved location exists, the
        // result is also dropped.
        if (tencentLocation != null && (activity.watermarkEditor == null || savedLocation == null)) {
            val locationText = activity.binding.watermarkSuit.formatLocation(tencentLocation)
            // only set when no stored location exists, otherwise stays null
            val show: Boolean? = if (savedLocation == null) true else null
            val pair = Pair(tencentLocation.latitude, tencentLocation.longitude)
            // With no editor open the condition passes, but these safe calls make both updates
            // no-ops.
            activity.watermarkEditor?.updateItem(PropertyType.Location, locationText, show)
            // Location and Coordinate always get the same show value.
            activity.watermarkEditor?.updateItem(
                PropertyType.Coordinate, CoordinateFormatter.format(
                    activity, pair.first,
                    pair.second
                ), show
            )
        }
    }
}
