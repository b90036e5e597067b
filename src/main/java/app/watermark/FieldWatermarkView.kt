/*
 * Shared view code for templates whose body is a title, a time line and a column of labelled text
 * rows. createWatermarkInfo builds the starting property list: Time first, then an editable Title
 * where there is one, then one entry per field. initViews turns that list into the title, the time
 * and one tagged TextView per row. Later updates and setters find those rows again by their
 * PropertyType tag. The views are looked up through binding.root on every access, and the six
 * concrete templates at the end only choose mode, layout, title and fields.
 */
package app.watermark

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.evrelia.camera.R
import geo.CoordinateFormatter
import settings.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Templates made of a title, the time and one labelled line per field: engineering (1), custom
 * (2), property (3), coordinate (7), scene (8) and self-test (10). Subclasses give their type,
 * layout, title and fields as getters, because the base constructor reads them.
 */
abstract class FieldWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<ViewBinding>(context, null, time) {

    /**
     * This value is stored as WatermarkInfo.mode and also chooses the date pattern, where 2 gets
     * the full weekday name.
     */
    abstract val mode: Int
    /**
     * Inflated by getViewBinding, it must contain tv_title, tv_time and content, or the accessors
     * below throw on their !!.
     */
    abstract val layoutRes: Int
    /** Fixed title, or 0 when the title is the editable Title field. */
    abstract val titleRes: Int
    /** The fields after the time, with their labels, in display order. */
    abstract val fields: List<Pair<PropertyType, Int>>

    /**
     * Looked up by id on every read, so a missing view throws a NullPointerException at its first
     * use, not at inflation.
     */
    private val titleText: TextView get() = binding.root.findViewById<TextView>(R.id.tv_title)!!
    private val timeText: TextView get() = binding.root.findViewById<TextView>(R.id.tv_time)!!
    /**
     * initViews fills this container with one TextView per property other than Time and Title.
     */
    private val rows: LinearLayout get() = binding.root.findViewById<LinearLayout>(R.id.content)!!

    /**
     * Inflates layoutRes without attaching it, adds it as a child, and wraps it in a ViewBinding
     * whose getRoot returns that root.
     */
    override fun getViewBinding(): ViewBinding {
        val root = LayoutInflater.from(context).inflate(layoutRes, this, false)
        addView(root)
        return ViewBinding { root }
    }

    /**
     * Returns an empty string for a type missing from fields, such as Time or Title.
     */
    private fun label(type: PropertyType): String =
        fields.find { it.first == type }?.let { context.getString(it.second) } ?: ""

    /**
     * Joins the label and the text through the show-text format string; a type missing from fields
     * leaves the label part empty.
     */
    private fun labelled(type: PropertyType, text: String) =
        context.getString(R.string.mzsyxj_app_watermark_show_text, label(type), text)

    /**
     * Matches the tag initViews set, so it returns null for Time, for Title and for any type
     * without a row.
     */
    private fun row(type: PropertyType): TextView? = rows.findViewWithTag(type)

    /**
     * A new formatter on every call, using the default locale and time zone.
     */
    private fun formatTime(time: Long): String =
        SimpleDateFormat(if (mode == 2) "yyyy/MM/dd EEEE HH:mm" else "yyyy/MM/dd EE HH:mm").format(Date(time))

    /**
     * Time is always first, and initViews relies on this when it parses properties[0]. The time is
     * stored as millisecond text.
     */
    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        val store = AppPreferences.getInstance(context)
        val list = arrayListOf(WatermarkProperty(PropertyType.Time, time.toString()))
        // Only a template without a fixed title gets an editable Title entry, and it is placed
        // right after Time.
        if (titleRes == 0) {
            list.add(WatermarkProperty(PropertyType.Title, context.getString(R.string.mzsyxj_app_custom_title_editable)))
        }
        // Fields follow in the subclass's order, which becomes the row order on screen.
        fields.forEach { (type, labelRes) ->
            val labelText = context.getString(labelRes)
            // labelText is used only by the else branch, which puts the label into both slots of
            // the click-to-input prompt.
            list.add(
                when (type) {
                    PropertyType.Location -> {
                        // With no saved place, the no-permission text is shown. The third argument
                        // records whether a saved place existed.
                        val saved = store.getSavedLocation()
                        WatermarkProperty(
                            type,
                            labelled(type, saved ?: context.getString(R.string.mzsyxj_app_no_location_permission)),
                            saved != null
                        )
                    }
                    PropertyType.Coordinate -> {
                        // The saved pair goes to CoordinateFormatter as latitude then longitude;
                        // with none saved, the none text is shown.
                        val saved = store.getSavedCoordinate()
                        val text = saved?.let { CoordinateFormatter.format(context, it.first, it.second) }
                        WatermarkProperty(
                            type,
                            labelled(type, text ?: context.getString(R.string.mzsyxj_app_coordinate_number_none)),
                            saved != null
                        )
                    }
                    // Remark starts as its label joined with the default remark text.
                    PropertyType.Remark -> WatermarkProperty(
                        type, labelled(type, context.getString(R.string.mzsyxj_app_watermark_remark_default))
                    )
                    else -> WatermarkProperty(
                        type, context.getString(R.string.mzsyxj_app_watermark_click_input, labelText, labelText)
                    )
                }
            )
        }
        // mode ties this info to the template type, and WatermarkSuitView keys confirmed edits by
        // it.
        return WatermarkInfo(mode, list)
    }

    /**
     * properties[0] must be the Time entry holding a millisecond number, or toLong throws.
     */
    override fun initViews() {
        val properties = watermarkInfo.properties
        timeText.text = formatTime(properties[0].value.toLong())
        // A fixed title is set here, and a Title property in the list replaces it in the loop
        // below.
        if (titleRes != 0) titleText.setText(titleRes)
        properties.forEach { property ->
            when (property.type) {
                PropertyType.Time -> {}
                PropertyType.Title -> titleText.text = property.value
                else -> rows.addView(
                    TextView(context, null, 0, R.style.WatermarkContentText).apply {
                        // The tag is what row() and updateWatermarkInfo use to find this row
                        // again.
                        tag = property.type
                        text = property.value
                        isVisible = property.isShow
                    }
                )
            }
        }
    }

    /**
     * Applies the new info to the views that already exist. It never adds or removes rows, so a
     * property without a row from initViews is skipped.
     */
    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.properties.forEach { property ->
            when (property.type) {
                // Time only toggles visibility here; its text changes through setTime.
                PropertyType.Time -> timeText.isVisible = property.isShow
                PropertyType.Title -> {
                    titleText.text = property.value
                    titleText.isVisible = property.isShow
                }
                // Location goes through the base class's applyLocation instead of being written to
                // its row here.
                PropertyType.Location -> applyLocation(property.value, property.isShow)
                else -> row(property.type)?.let {
                    it.text = property.value
                    it.isVisible = property.isShow
                }
            }
        }
    }

    /**
     * Gives a value as the template shows it: Time yields an empty string, Title stays bare, and
     * every other type gets its label. For example, a remark becomes the remark label joined with
     * the text.
     */
    override fun formatLocationText(type: PropertyType, value: String): String = when (type) {
        PropertyType.Time -> ""
        PropertyType.Title -> value
        else -> labelled(type, value)
    }

    /**
     * Used as the editor title. For a type with no field entry it returns an empty string.
     */
    override fun getLocationTitle(type: PropertyType): String =
        if (type == PropertyType.Title) context.getString(R.string.mzsyxj_app_custom_title) else label(type)

    /**
     * This only changes the text; WatermarkSuitView.updateTime writes the property value.
     */
    override fun setTime(time: Long) {
        timeText.text = formatTime(time)
    }

    /**
     * A location that already starts with the label is shown as it is, so the label is never
     * doubled.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        val label = label(PropertyType.Location)
        row(PropertyType.Location)?.text =
            if (location.startsWith(label)) location else labelled(PropertyType.Location, location)
    }

    /**
     * force sets the row's visibility directly; templates without a Location row ignore the call.
     */
    override fun onLocationNeeded(force: Boolean) {
        row(PropertyType.Location)?.isVisible = force
    }

    /**
     * Only the coordinate and self-test templates have a Coordinate row; for the others this does
     * nothing.
     */
    override fun onCoordinateNeeded(force: Boolean) {
        row(PropertyType.Coordinate)?.isVisible = force
    }

    /**
     * Writes the labelled coordinate into both the property and its row, so a later
     * updateWatermarkInfo with this info keeps it.
     */
    override fun updateCoordinate(latitude: Double, longitude: Double) {
        super.updateCoordinate(latitude, longitude)
        val property = watermarkInfo.properties.find { it.type == PropertyType.Coordinate }
        property?.value = labelled(PropertyType.Coordinate, CoordinateFormatter.format(context, latitude, longitude))
        row(PropertyType.Coordinate)?.text = property?.value
    }

    /**
     * A non-null result means the user set the place, and WatermarkSuitView.formatLocation then
     * keeps it instead of writing the fix.
     */
    override fun getManualLocation(): String? =
        if (locationBlocked) {
            // When the row text does not begin with exactly the label plus '：', removePrefix
            // returns it unchanged. The result is null when there is no Location row.
            row(PropertyType.Location)?.text?.toString()?.removePrefix(label(PropertyType.Location) + "：")
        } else {
            null
        }
}

/**
 * Field entries shared by several templates below, each pairing a PropertyType with its label
 * string.
 */
private val ADDRESS = PropertyType.Location to R.string.mzsyxj_app_watermark_address_prefix
private val REMARK = PropertyType.Remark to R.string.mzsyxj_app_watermark_remark_prefix
private val COORDINATE = PropertyType.Coordinate to R.string.mzsyxj_app_watermark_latitude_longitude

/**
 * Mode 1: a fixed title, three work rows, then address and remark.
 */
class EngineeringWatermarkView(context: Context, time: Long) : FieldWatermarkView(context, time) {
    override val mode get() = 1
    override val layoutRes get() = R.layout.layout_watermark_engineering
    override val titleRes get() = R.string.mzsyxj_app_engineering_record_title
    override val fields
        get() = listOf(
            PropertyType.WorkArea to R.string.mzsyxj_app_watermark_construction_area_prefix,
            PropertyType.WorkContent to R.string.mzsyxj_app_watermark_construction_content_prefix,
            PropertyType.WorkManager to R.string.mzsyxj_app_watermark_construction_manager_prefix,
            ADDRESS, REMARK
        )
}

/**
 * titleRes 0 makes the title an editable Title property. Mode 2 also selects the full weekday name
 * in the time.
 */
class CustomWatermarkView(context: Context, time: Long) : FieldWatermarkView(context, time) {
    override val mode get() = 2
    override val layoutRes get() = R.layout.layout_watermark_custom
    override val titleRes get() = 0
    override val fields get() = listOf(ADDRESS, REMARK)
}

class PropertyWatermarkView(context: Context, time: Long) : FieldWatermarkView(context, time) {
    override val mode get() = 3
    override val layoutRes get() = R.layout.layout_watermark_property
    override val titleRes get() = R.string.mzsyxj_app_property_manager
    override val fields
        get() = listOf(
            PropertyType.OfficeName to R.string.mzsyxj_app_watermark_office_name_prefix,
            PropertyType.WorkArea to R.string.mzsyxj_app_watermark_work_area_prefix,
            PropertyType.WorkContent to R.string.mzsyxj_app_watermark_work_content_prefix,
            PropertyType.WorkManager to R.string.mzsyxj_app_watermark_work_manager_prefix,
            ADDRESS, REMARK
        )
}

/**
 * Mode 7 is one of only two templates with a Coordinate row.
 */
class CoordinateWatermarkView(context: Context, time: Long) : FieldWatermarkView(context, time) {
    override val mode get() = 7
    override val layoutRes get() = R.layout.layout_watermark_coordinate
    override val titleRes get() = R.string.mzsyxj_app_coordinate_watermark
    override val fields get() = listOf(ADDRESS, COORDINATE, REMARK)
}

class SceneWatermarkView(context: Context, time: Long) : FieldWatermarkView(context, time) {
    override val mode get() = 8
    override val layoutRes get() = R.layout.layout_watermark_scene
    override val titleRes get() = R.string.mzsyxj_app_take_photos_on_site
    override val fields get() = listOf(ADDRESS, REMARK)
}

/**
 * Mode 10; WatermarkSuitView.selectType also falls back to this template for any type it does not
 * list.
 */
class SelfTestWatermarkView(context: Context, time: Long) : FieldWatermarkView(context, time) {
    override val mode get() = 10
    override val layoutRes get() = R.layout.layout_watermark_self_test
    override val titleRes get() = R.string.mzsyxj_app_test_self
    override val fields get() = listOf(ADDRESS, COORDINATE, REMARK)
}
