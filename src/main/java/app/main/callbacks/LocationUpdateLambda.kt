package app.main.callbacks

import app.coordinate.CoordinateFormatter
import app.location.LocationHelper
import app.watermark.PropertyType
import com.evrelia.camera.main.MainActivity
import com.tencent.map.geolocation.TencentLocation

/**
 * Receives location fixes and writes the formatted place and the coordinate into the watermark
 * items.
 */
internal class LocationUpdateLambda(
    private val activity: MainActivity
) : (TencentLocation?) -> Unit {
    override fun invoke(location: TencentLocation?) {
        val locationInfo = LocationHelper[activity]?.getLocationInfo()

        // Only a non-null fix is used, and only while there is no presenter or no known location
        // info; with both present the fix is ignored.
        if (location != null &&
            (activity.watermarkPresenter == null || locationInfo == null)
        ) {
            updateWatermarkItems(location, locationInfo)
        }
    }

    private fun updateWatermarkItems(location: TencentLocation, locationInfo: String?) {
        val locationText = activity.binding.watermarkView.formatLocation(location)
        // Only set when no location info is known yet; otherwise passed as null
        val useCache: Boolean? = if (locationInfo == null) true else null
        // Latitude first, then longitude, the order CoordinateFormatter.format takes them in.
        val coordinate = location.latitude to location.longitude

        activity.watermarkPresenter?.updateItem(
            type = PropertyType.Location,
            value = locationText,
            cache = useCache
        )

        activity.watermarkPresenter?.updateItem(
            type = PropertyType.Coordinate,
            value = CoordinateFormatter.format(activity, coordinate.first, coordinate.second),
            cache = useCache
        )
    }
}
