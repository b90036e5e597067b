package geo

import android.content.Context
import app.watermark.PropertyType
import com.evrelia.camera.R
import kotlin.math.abs

object CoordinateFormatter {

    /**
     * "北纬 30.274084° 东经 120.155070°": the hemisphere word carries the sign, the number is the
     * absolute value with six decimals.
     */
    fun format(context: Context, latitude: Double, longitude: Double): String {
        val latLabel = context.getString(
            if (latitude < 0) R.string.mzsyxj_app_southern_latitude else R.string.mzsyxj_app_northern_latitude
        )
        val lonLabel = context.getString(
            if (longitude < 0) R.string.mzsyxj_app_western_longitude else R.string.mzsyxj_app_east_longitude
        )
        val number = context.getString(R.string.mzsyxj_app_coordinate_number_format)
        return context.getString(
            R.string.mzsyxj_app_coordinate_format,
            latLabel, String.format(number, abs(latitude)),
            lonLabel, String.format(number, abs(longitude))
        )
    }

    /** The property whose ordinal TextEditActivity sent back as "type". */
    fun typeOf(ordinal: Int): PropertyType = PropertyType.values()[ordinal]
}
