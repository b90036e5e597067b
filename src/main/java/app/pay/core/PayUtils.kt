/*
 * Shared helpers for the pay code: dp-to-pixel conversion and JSON request bodies.
 */
package app.pay.core

import android.content.res.Resources
import android.util.TypedValue
import com.google.gson.Gson
import java.math.RoundingMode
import java.text.DecimalFormat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object PayUtils {
    const val ZERO: Int = 0
    private val df = DecimalFormat("#.##").apply { roundingMode = RoundingMode.DOWN }

    /**
     * Converts dp to pixels with the system display metrics, not those of a specific context.
     */
    fun dpToPx(int: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, int.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * Serializes the map with a new Gson instance into a UTF-8 JSON body.
     */
    fun <K, V> toJsonBody(map: Map<K, V>): RequestBody = Gson().toJson(map)
        .toRequestBody("application/json; charset=utf-8".toMediaType())

}
