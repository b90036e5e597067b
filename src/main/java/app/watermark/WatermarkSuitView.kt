/*
 * Stacks a background layout and the suit layout in a FrameLayout, with one template, current,
 * inside the suit layout's WatermarkFrame. selectType builds a fresh template each time and
 * restores the info confirmed for that type from appliedInfo. setInfo, applyInfo and restoreInfo
 * push edit-sheet states into current, and only applyInfo remembers them. A touch listener on the
 * frame turns drags into clamped translations and taps into the click callback, and the kept time
 * seeds templates created later.
 */
package app.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.evrelia.camera.R
import com.evrelia.camera.databinding.LayoutWatermarkSuitBinding
import com.tencent.map.geolocation.TencentLocation
import kotlin.math.abs

/**
 * The photo (backgroundLayout) with one watermark template on it. It creates the template for a
 * type (0..10, as MarkListActivity lists them), lets the user drag it and tap it, and routes
 * edits, fixes, time and user info into the template.
 */
class WatermarkSuitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val backgroundLayout: View
    val suitLayout: LayoutWatermarkSuitBinding

    /** Rotation applied to the captured picture; the photo here is shown upright. */
    var degrees = 0f

    /**
     * Null until the first selectType; until then every method that needs it does nothing or
     * returns a default.
     */
    private var current: BaseWatermarkView<*>? = null
    private var onWatermarkViewClick: ((BaseWatermarkView<*>) -> Unit)? = null
    private var onTypeSelected: ((Int) -> Unit)? = null
    /** Info confirmed in the edit sheet, per template type, so a switch back keeps the edits. */
    private val appliedInfo = HashMap<Int, WatermarkInfo>()
    /**
     * Starts at construction time, is replaced by updateTime, and is passed to every new template.
     */
    private var time = System.currentTimeMillis()

    val watermarkInfo: WatermarkInfo?
        get() = current?.watermarkInfo

    val watermarkView: BaseWatermarkView<*>?
        get() = current

    init {
        // The background is added before the suit layout, so the template, attached later, draws
        // on top of it.
        val array = context.obtainStyledAttributes(attrs, R.styleable.WatermarkSuitView)
        val layout = array.getResourceId(
            R.styleable.WatermarkSuitView_backgroundLayout, R.layout.layout_watermark_save_image
        )
        array.recycle()
        backgroundLayout = LayoutInflater.from(context).inflate(layout, this, false)
        addView(backgroundLayout)
        suitLayout = LayoutWatermarkSuitBinding.inflate(LayoutInflater.from(context), this, true)
        listenDrag()
    }

    fun setOnWatermarkViewClickListener(listener: (BaseWatermarkView<*>) -> Unit) {
        onWatermarkViewClick = listener
    }

    fun setOnWatermarkTypeSelectedListener(listener: (Int) -> Unit) {
        onTypeSelected = listener
    }

    /**
     * Types 0 to 9 are listed explicitly; 10 and every unknown value give the self-test template.
     */
    fun selectType(type: Int) {
        val view = when (type) {
            0 -> AttendanceWatermarkView(context, time)
            4 -> PatrolWatermarkView(context, time)
            5 -> AltitudeWatermarkView(context, time)
            6 -> MeetingWatermarkView(context, time)
            9 -> BrandWatermarkView(context, time)
            1 -> EngineeringWatermarkView(context, time)
            2 -> CustomWatermarkView(context, time)
            3 -> PropertyWatermarkView(context, time)
            7 -> CoordinateWatermarkView(context, time)
            8 -> SceneWatermarkView(context, time)
            else -> SelfTestWatermarkView(context, time)
        }
        // Only confirmed edits are stored, so previewed or cancelled ones are not brought back.
        appliedInfo[type]?.let { view.updateWatermarkInfo(it) }
        // Before the first layout the size is 0, so sizing waits for onSizeChanged.
        if (width > 0 && height > 0) view.onPositionChanged(width.toFloat(), height.toFloat())
        current = view
        // The previous drag offset is cleared, so the new template starts at its laid-out
        // position.
        suitLayout.watermarkView.translationX = 0f
        suitLayout.watermarkView.translationY = 0f
        suitLayout.watermarkView.setWatermarkView(view)
        onTypeSelected?.invoke(type)
    }

    fun clearSelection() {
        suitLayout.watermarkView.isSelected = false
    }

    /**
     * Updates the Time property as millisecond text as well as the shown time, so a later
     * updateWatermarkInfo with this info keeps the new time.
     */
    fun updateTime(time: Long) {
        this.time = time
        current?.let { view ->
            view.watermarkInfo.properties.find { it.type == PropertyType.Time }?.value = time.toString()
            view.setTime(time)
        }
    }

    /** Team mode: who took the picture, shown in the corner of the photo. */
    fun setUserInfo(avatar: String?, userId: String?, nickName: String?) {
        // The nickname wins. An empty or null one falls back to userId, and with neither the user
        // row is hidden.
        val name = if (nickName.isNullOrEmpty()) userId else nickName
        suitLayout.userLayout.isVisible = !name.isNullOrEmpty()
        suitLayout.username.text = name
        suitLayout.avatar.isVisible = !avatar.isNullOrEmpty()
        if (!avatar.isNullOrEmpty()) {
            Glide.with(this).load(avatar).into(suitLayout.avatar)
        }
    }

    /** The label of a field, used as the title of its text editor. */
    fun getItemTitle(type: PropertyType): String = current?.getLocationTitle(type) ?: ""

    /**
     * Writes an edited text into the template and returns it as the template shows it (with its
     * label). A place typed or picked by the user stops fixes from replacing it.
     */
    fun updateItemText(type: PropertyType, text: String): String {
        // With no template, the text comes back unchanged and nothing is stored.
        val view = current ?: return text
        // The labelled form is what gets stored as the property value and what is returned.
        val shown = view.formatLocationText(type, text)
        if (type == PropertyType.Location) {
            // locationBlocked belongs to BaseWatermarkView, not this template, so it holds across
            // template switches and makes getManualLocation return the typed place.
            BaseWatermarkView.locationBlocked = true
        }
        // Builds a new property list in which only entries of this type change, each marked
        // isModified.
        view.updateWatermarkInfo(
            view.watermarkInfo.copy(properties = view.watermarkInfo.properties.map {
                if (it.type == type) it.copy(value = shown, isModified = true) else it
            })
        )
        return shown
    }

    /**
     * Puts a fix into the template (place, coordinate, altitude) and returns the place as the
     * template shows it; a place the user chose stays.
     */
    fun formatLocation(location: TencentLocation): String {
        val view = current ?: return ""
        // Prefers the first POI's name, then the address, then an empty string.
        val place = location.poiList?.firstOrNull()?.name ?: location.address ?: ""
        val manual = view.getManualLocation()
        // A null result means no manual place, so the fix replaces the shown location.
        if (manual == null) {
            view.updateLocation(place)
        }
        // Coordinate and altitude are written on every fix, even when the user chose the place;
        // toInt truncates, so 12.9 m becomes 12.
        view.updateCoordinateIfChanged(location.latitude, location.longitude)
        view.updateAltitude(location.altitude.toInt())
        return view.formatLocationText(PropertyType.Location, manual ?: place)
    }

    /** Live preview of the edit sheet's rows. */
    fun setInfo(info: WatermarkInfo) {
        current?.updateWatermarkInfo(info)
    }

    /** The sheet was confirmed: the info stays for this template type. */
    fun applyInfo(info: WatermarkInfo) {
        // Keyed by info.mode, which matches the type numbers selectType uses, for example 7 for
        // the coordinate template.
        appliedInfo[info.mode] = info
        current?.updateWatermarkInfo(info)
    }

    /** The sheet was cancelled: back to the info it opened with. */
    fun restoreInfo(info: WatermarkInfo) {
        current?.updateWatermarkInfo(info)
    }

    fun refreshItems() {
        // Reapplies the current info to its own views, for example after property values were
        // changed in place.
        current?.let { it.updateWatermarkInfo(it.watermarkInfo) }
    }

    /** A brand image was picked: the template scales it to the photo's size. */
    fun refreshBrandImage() {
        // The template receives this view's size again, then a new layout pass.
        current?.onPositionChanged(width.toFloat(), height.toFloat())
        current?.requestLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the template's sizing in step with the photo area.
        current?.onPositionChanged(w.toFloat(), h.toFloat())
    }

    /** Drag moves the watermark inside the photo; a tap without moving is a click on it. */
    private fun listenDrag() {
        // Movement within the system touch slop still counts as a tap.
        val slop = ViewConfiguration.get(context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var startX = 0f
        var startY = 0f
        var dragging = false
        // Raw screen coordinates are used because the frame itself moves under the finger, and
        // view-relative ones would shift with it.
        suitLayout.watermarkView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startX = v.translationX
                    startY = v.translationY
                    dragging = false
                    v.isSelected = true
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    // Once past the slop, dragging stays on for the rest of the gesture.
                    if (dragging || abs(dx) > slop || abs(dy) > slop) {
                        dragging = true
                        // Keeps the frame inside this view. With left 20, right 220 and width 400,
                        // translationX is held within -20..180.
                        v.translationX = (startX + dx).coerceAtMost((width - v.right).toFloat()).coerceAtLeast(-v.left.toFloat())
                        v.translationY = (startY + dy).coerceAtMost((height - v.bottom).toFloat()).coerceAtLeast(-v.top.toFloat())
                    }
                }
                MotionEvent.ACTION_UP -> if (!dragging) {
                    current?.let { onWatermarkViewClick?.invoke(it) }
                }
            }
            // Returning true consumes every event, so the frame keeps receiving the rest of the
            // gesture.
            true
        }
    }
}
