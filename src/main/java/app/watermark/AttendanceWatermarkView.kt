/*
 * Renders an attendance watermark with time, date, weekday, an address block, formatted
 * coordinates and a remark line. createWatermarkInfo builds four properties from saved preferences
 * in a fixed order (time, location, coordinate, remark), and initViews fills the views by those
 * indices. updateWatermarkInfo then replaces the stored info and re-applies each property's
 * visibility by type. updateCoordinate, setLocation and setTime refresh the displayed values as
 * new data arrives.
 */
package app.watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.evrelia.camera.R
import com.evrelia.camera.databinding.LayoutWatermarkAttendanceBinding
import settings.AppPreferences
import geo.CoordinateFormatter
import java.text.SimpleDateFormat

class AttendanceWatermarkView(context: Context, timestamp: Long) :
    BaseWatermarkView<LayoutWatermarkAttendanceBinding>(context, null, timestamp) {

    override fun getViewBinding() =
        LayoutWatermarkAttendanceBinding.inflate(LayoutInflater.from(context), this, true)

    override fun createWatermarkInfo(timestamp: Long): WatermarkInfo {
        val na = context.getString(R.string.watermarkNotAvailable)
        val locationName = AppPreferences.getInstance(context).getSavedLocation()
        val location = locationName ?: na
        // The saved pair is formatted with first as latitude and second as longitude. When the
        // pair is absent, the text falls back to not-available and the property's flag is false.
        val coordinatePair = AppPreferences.getInstance(context).getSavedCoordinate()
        val coordinate = coordinatePair
            ?.let { CoordinateFormatter.format(context, it.first, it.second) } ?: na
        // The remark starts as the remark caption wrapped around an edit prompt, and it is built
        // without an explicit show flag.
        return WatermarkInfo(
            mode = 0,
            properties = arrayListOf(
                WatermarkProperty(PropertyType.Time, timestamp.toString()),
                WatermarkProperty(
                    PropertyType.Location,
                    location,
                    locationName != null
                ),
                WatermarkProperty(
                    PropertyType.Coordinate, coordinate,
                    coordinatePair != null
                ),
                WatermarkProperty(PropertyType.Remark, context.getString(R.string.textWithCaption,
                            context.getString(R.string.watermarkRemark),
                            context.getString(R.string.watermarkEdit)))
            )
        )
    }

    override fun getLocationTitle(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.watermarkLocation)
            PropertyType.Remark -> context.getString(R.string.watermarkRemark)
            else -> ""
        }
    }

    /**
     * Coordinate text is drawn separately in tvCoordinate, so here it yields an empty string, like
     * time. Remark and any other type get the caption prefix.
     */
    override fun formatLocationText(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time, PropertyType.Coordinate -> ""
            PropertyType.Location -> text
            else -> {
                context.getString(
                    R.string.textWithCaption,
                    context.getString(R.string.watermarkRemark),
                    text,
                )
            }
        }
    }

    override fun onCoordinateNeeded(show: Boolean) {
        binding.tvCoordinate.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        // The indices 0 to 3 must match the order used by createWatermarkInfo, and index 0 must
        // hold a numeric timestamp string.
        val timestamp = watermarkInfo.properties[0].value!!.toLong()
        binding.timeText.text = SimpleDateFormat("HH:mm").format(timestamp)
        binding.dateText.text = SimpleDateFormat("yyyy/MM/dd").format(timestamp)
        binding.weekText.text = SimpleDateFormat("EEEE").format(timestamp)

        binding.locationText.text = watermarkInfo.properties[1].value
        // The address block and the coordinate line are hidden when their flag says no real value
        // was saved.
        binding.clAddress.isVisible = watermarkInfo.properties[1].isShow
        binding.tvCoordinate.text = watermarkInfo.properties[2].value
        binding.tvCoordinate.isVisible = watermarkInfo.properties[2].isShow
        binding.tvRemark.text = watermarkInfo.properties[3].value
    }

    /**
     * Time toggles only its container, and location goes to the base applyLocation with its value
     * and flag. Coordinate changes visibility but keeps its current text, and remark sets both
     * text and visibility. Other types are ignored, and the time text is not reformatted here.
     */
    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        for (property in watermarkInfo.properties) {
            when (property.type) {
                PropertyType.Time -> {
                    binding.clTime.visibility = if (property.isShow) View.VISIBLE else View.GONE
                }
                PropertyType.Location -> applyLocation(property.value, property.isShow)
                PropertyType.Coordinate -> onCoordinateNeeded(property.isShow)
                PropertyType.Remark -> {
                    val remark = property.value
                    binding.tvRemark.visibility = if (property.isShow) View.VISIBLE else View.GONE
                    binding.tvRemark.text = remark
                }
                else -> {}
            }
        }
    }

    /**
     * The base handles the new pair first, and then the line shows the newly formatted text.
     */
    override fun updateCoordinate(latitude: Double, longitude: Double) {
        super.updateCoordinate(latitude, longitude)
        binding.tvCoordinate.text = CoordinateFormatter.format(context, latitude, longitude)
    }

    override fun onLocationNeeded(show: Boolean) {
        binding.clAddress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.locationText.text = location
    }

    override fun setTime(timestamp: Long) {
        binding.timeText.text = SimpleDateFormat("HH:mm").format(timestamp)
        binding.dateText.text = SimpleDateFormat("yyyy/MM/dd").format(timestamp)
        binding.weekText.text = SimpleDateFormat("EEEE").format(timestamp)
    }

    override fun getManualLocation(): String? {
        // The displayed address is returned as a manual entry only while the base view marks the
        // location as blocked. Otherwise the result is null.
        if (locationBlocked) {
            return binding.locationText.text.toString()
        }
        return null
    }
}
