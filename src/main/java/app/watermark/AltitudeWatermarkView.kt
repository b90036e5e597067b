/*
 * Renders a watermark with time, date, weekday, a location name and an altitude shown on a
 * vertical scale. createWatermarkInfo builds the property list from saved preferences in a fixed
 * order (time, location, altitude), and initViews reads that list back by index, so the two must
 * stay in step. setAltitude chooses an icon and a vertical bias from the value, and setCurAltitude
 * applies that bias to the layout's constraints.
 */
package app.watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.evrelia.camera.R
import com.evrelia.camera.databinding.LayoutWatermarkAltitudeBinding
import settings.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date

class AltitudeWatermarkView(context: Context, timestamp: Long) :
    BaseWatermarkView<LayoutWatermarkAltitudeBinding>(context, null, timestamp) {

    override fun getViewBinding() =
        LayoutWatermarkAltitudeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A missing saved value falls back to the not-available text, and the third argument records
     * whether a real value existed. The time is stored as its millisecond count in string form.
     */
    override fun createWatermarkInfo(timestamp: Long): WatermarkInfo {
        val na = context.getString(R.string.watermarkNotAvailable)
        val locationName = AppPreferences.getInstance(context).getSavedLocation()
        val location = locationName ?: na
        val altitudeText = AppPreferences.getInstance(context).getSavedAltitude()
        val altitude = altitudeText ?: na
        return WatermarkInfo(
            mode = 5,
            properties = arrayListOf(
                WatermarkProperty(PropertyType.Time, timestamp.toString()),
                WatermarkProperty(
                    PropertyType.Location,
                    location,
                    locationName != null
                ),
                WatermarkProperty(
                    PropertyType.Altitude, altitude,
                    altitudeText != null,
                )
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
     * Time and coordinate give no text, and location passes through unchanged. Any other type,
     * altitude included, is wrapped in the caption format behind the remark label.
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

    override fun onAltitudeNeeded() {
        binding.groupAltitude.visibility = View.VISIBLE
    }

    override fun initViews() {
        val properties = watermarkInfo.properties
        // Index 0 holds the timestamp string written by createWatermarkInfo, and the non-null
        // assertion and toLong depend on that order.
        var timestamp = properties[0].value!!.toLong()
        binding.timeText.text = SimpleDateFormat("HH:mm").format(Date(timestamp))
        binding.dateText.text = SimpleDateFormat("yyyy/MM/dd").format(Date(timestamp))
        binding.weekText.text = SimpleDateFormat("EEEE").format(Date(timestamp))
        binding.locationText.text = watermarkInfo.properties[1].value
        val altitude = watermarkInfo.properties[2].value
        val na = context.getString(R.string.watermarkNotAvailable)
        // When the stored altitude is null or the not-available text, the scale keeps the layout's
        // own bias and icon.
        if (altitude != na && altitude != null) {
            setAltitude(altitude.toInt())
        }
        binding.groupAltitude.visibility = if (watermarkInfo.properties[2].isShow) View.VISIBLE else View.GONE
    }

    // Moves the altitude label vertically along the scale
    private fun setCurAltitude(bias: Float) {
        // Cloning copies the root's current constraints so that only the barrier's bias changes.
        // clone requires the root to be a ConstraintLayout.
        val c = ConstraintSet()
        c.clone(binding.root)
        c.setVerticalBias(R.id.barrierAltitude, bias)
        c.applyTo(binding.root)
    }

    /**
     * Values above 1000 use bias 0.24 and the high icon, 0 to 1000 use 0.68, and values below 0
     * use 0.91 with the negative icon. For example, 1000 gives 0.68, 1001 gives 0.24 and -5 gives
     * 0.91.
     */
    override fun setAltitude(value: Int) {
        if (value > 1000) {
            setCurAltitude(0.24f)
            binding.altitudeIcon.setImageResource(R.drawable.ic_watermark_altitude_high)
            binding.altitudeText.text = "$value"
            return
        }
        val bias = if (value >= 0){
            binding.altitudeIcon.setImageResource(R.drawable.ic_watermark_altitude)
            0.68f
        }else{
            binding.altitudeIcon.setImageResource(R.drawable.ic_watermark_altitude_neg)
            0.91f
        }
        setCurAltitude(bias)
        binding.altitudeText.text = "$value"
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.locationText.text = location
    }

    override fun setTime(timestamp: Long) {
        binding.timeText.text = SimpleDateFormat("HH:mm").format(timestamp)
        binding.dateText.text = SimpleDateFormat("yyyy/MM/dd").format(timestamp)
        binding.weekText.text = SimpleDateFormat("EEEE").format(Date(timestamp))
    }

    override fun getManualLocation(): String? {
        // The on-screen text counts as a manual entry only when the base view marks the location
        // as blocked.
        if (locationBlocked) {
            return binding.locationText.text.toString()
        }
        return null
    }
}
