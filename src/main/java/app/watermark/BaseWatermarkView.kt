/*
 * Base for watermark overlays. It inflates the shared layout, restores the last location,
 * coordinate and altitude from AppPreferences, and lets subclasses supply the binding, the
 * WatermarkInfo and their views. The update methods compare new values with the cached current
 * ones. On a change they edit the matching WatermarkInfo property, call the subclass display hook
 * and save the value. The first value for a property that started null also marks it shown and
 * fires its on...Needed hook.
 */
package app.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.evrelia.camera.R
import geo.CoordinateFormatter
import settings.AppPreferences

abstract class BaseWatermarkView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    time: Long
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Shared by all instances; this class only clears it, on a successful updateLocation.
         */
        @JvmField
        var locationBlocked = false
    }

    open lateinit var watermarkInfo: WatermarkInfo
    /**
     * getViewBinding() runs while the base class initializes, so a subclass implementation cannot
     * rely on its own properties yet.
     */
    val binding: T = getViewBinding()
    var currentLocation: String? = null
    var currentAltitude: String? = null
    var currentCoordinate: Pair<Double, Double>? = null

    init {
        // watermarkInfo and the saved values are set before initViews runs, so initViews can read
        // both.
        watermarkInfo = createWatermarkInfo(time)
        // When a saved value exists, later updates never mark the property shown or fire its
        // Needed hook, because both happen only while the current value is null.
        currentLocation = AppPreferences.getInstance(context).getSavedLocation()
        currentCoordinate = AppPreferences.getInstance(context).getSavedCoordinate()
        currentAltitude = AppPreferences.getInstance(context).getSavedAltitude()
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // 水印布局
        View.inflate(context, R.layout.layout_watermark_view, this)
        initViews()
    }

    abstract fun initViews()

    abstract fun createWatermarkInfo(time: Long): WatermarkInfo

    abstract fun formatLocationText(type: PropertyType, value: String): String

    abstract fun getLocationTitle(type: PropertyType): String

    abstract fun getViewBinding(): T

    abstract fun getManualLocation(): String?

    open fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
    }

    open fun setTime(time: Long) {
        // 默认实现为空，具体水印View可按需重写
    }

    open fun setLocation(location: String) {
        // 默认实现为空
    }

    open fun setAltitude(altitude: Int) {
        // 默认实现为空
    }

    open fun onLocationNeeded(force: Boolean) {
        // 默认实现为空，子类按需重写
    }

    open fun onAltitudeNeeded() {
        // 默认实现为空
    }

    open fun onCoordinateNeeded(force: Boolean) {
        // 默认实现为空
    }

    open fun onPositionChanged(width: Float, height: Float) {
        // 默认实现为空
    }

    fun updateLocation(location: String): Boolean {
        // 无定位权限时的提示文字
        val noLocation = context.getString(R.string.mzsyxj_app_no_location_permission)
        // Empty text, text containing the no-permission message, and text equal to the current
        // location are all rejected and return false.
        if (location.isNotEmpty() && !location.contains(noLocation)) {
            if (location != currentLocation) {
                // 更新水印属性
                watermarkInfo.properties.find { it.type == PropertyType.Location }
                    .also {
                        // Only the first accepted location on a view that started with none shows
                        // the property and requests display.
                        if (currentLocation == null) {
                            it?.isShow = true
                            onLocationNeeded(true)
                        }
                        it?.value = formatLocationText(PropertyType.Location, location)
                    }
                // 更新显示
                setLocation(location)
                currentLocation = location
                // Saved under locationKey so a new view restores this text.
                AppPreferences.getInstance(context).let { it.putString(it.locationKey, location) }
                locationBlocked = false
                return true
            }
        }
        return false
    }

    fun updateAltitude(altitude: Int): Boolean {
        // Compared as strings because currentAltitude is restored as a string, so 120 against a
        // saved "120" is no change.
        if (altitude.toString() != currentAltitude) {
            watermarkInfo.properties.find { it.type == PropertyType.Altitude }
                .also {
                    if (currentAltitude == null) {
                        it?.isShow = true
                        onAltitudeNeeded()
                    }
                    it?.value = altitude.toString()
                }
            setAltitude(altitude)
            currentAltitude = altitude.toString()
            AppPreferences.getInstance(context).let { it.putString(it.altitudeKey, altitude.toString()) }
            return true
        }
        return false
    }

    fun updateCoordinateIfChanged(latitude: Double, longitude: Double): Boolean {
        val newCoord = Pair(latitude, longitude)
        if (newCoord != currentCoordinate) {
            updateCoordinate(latitude, longitude)
            return true
        }
        return false
    }

    /**
     * Unlike updateCoordinateIfChanged, this always rewrites the property, the cached pair and the
     * stored values.
     */
    open fun updateCoordinate(latitude: Double, longitude: Double) {
        watermarkInfo.properties.find { it.type == PropertyType.Coordinate }
            .also {
                if (currentCoordinate == null) {
                    it?.isShow = true
                    onCoordinateNeeded(true)
                }
                it?.value = CoordinateFormatter.format(context, latitude, longitude)
            }

        currentCoordinate = Pair(latitude, longitude)

        AppPreferences.getInstance(context).let {
            // Stored as raw long bits because SharedPreferences has no double type, which lets the
            // exact value round-trip.
            it.preferences.edit().putLong(it.latitudeKey, latitude.toRawBits()).apply()
            it.preferences.edit().putLong(it.longitudeKey, longitude.toRawBits()).apply()
        }
    }

    /**
     * Displays the location without persisting it, changing the property value or clearing
     * locationBlocked. onLocationNeeded(show) runs even for rejected text.
     */
    fun applyLocation(location: String, show: Boolean) {
        onLocationNeeded(show)
        val noLocation = context.getString(R.string.mzsyxj_app_no_location_permission)
        if (location.isNotEmpty() && !location.contains(noLocation)) {
            watermarkInfo.properties.find { it.type == PropertyType.Location }.also {
                // currentLocation is set below, so a later updateLocation with the same text
                // returns false and does not persist it.
                if (currentLocation == null) {
                    it?.isShow = true
                    onLocationNeeded(true)
                }
            }
            setLocation(location)
            currentLocation = location
        }
    }

}
