/*
 * Feeds Tencent location results into MainActivity's watermark presenter as the Location and
 * Coordinate items. The update is skipped when a presenter exists and AppPreferences already holds
 * a saved location.
 */
package app.main.callbacks

import geo.CoordinateFormatter
import settings.AppPreferences
import app.watermark.PropertyType
import com.evrelia.camera.main.MainActivity
import com.tencent.map.geolocation.TencentLocation

internal class LocationUpdateLambda(
    private val activity: MainActivity
) : (TencentLocation?) -> Unit {
    override fun invoke(location: TencentLocation?) {
        val locationInfo = AppPreferences.getInstance(activity).getSavedLocation()

        if (location != null &&
            (activity.watermarkPresenter == null || locationInfo == null)
        ) {
            updateWatermarkItems(location, locationInfo)
        }
    }

    private fun updateWatermarkItems(location: TencentLocation, locationInfo: String?) {
        val locationText = activity.binding.watermarkSuit.formatLocation(location)
        // Only set when no location info is known yet; otherwise passed as null
        val useCache: Boolean? = if (locationInfo == null) true else null
        val coordinate = location.latitude to location.longitude

        // A null presenter skips both calls, and safe-call arguments are then not evaluated.
        // CoordinateFormatter.format is therefore skipped, while formatLocation above still runs.
        activity.watermarkPresenter?.updateItem(
            PropertyType.Location,
            locationText,
            useCache
        )

        activity.watermarkPresenter?.updateItem(
            PropertyType.Coordinate,
            CoordinateFormatter.format(activity, coordinate.first, coordinate.second),
            useCache
        )
    }
}
