/*
 * Renders a meeting watermark with time, date, attendee count, content, address and remark.
 * createWatermarkInfo builds five properties in a fixed order: Time, PeopleNumber, WorkContent,
 * Location, Remark. initViews reads them back by index 0 to 4, so that order must not change.
 * updateWatermarkInfo instead matches each property by type and refreshes its visibility and text.
 * setLocation and getManualLocation add or strip the address label around the raw location.
 */
package app.watermark

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.evrelia.camera.R
import com.evrelia.camera.databinding.LayoutWatermarkMeetingBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import settings.AppPreferences

class MeetingWatermarkView : BaseWatermarkView<LayoutWatermarkMeetingBinding> {

    constructor(
        context: Context,
        time: Long
    ) : super(context, time = time)

    override fun initViews() {
        // Index 0 holds the capture time as a millisecond string, so toLong throws if that value
        // is not numeric. The date pattern puts the weekday on its own line below the date.
        val time = watermarkInfo.properties[0].value.toLong()
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(Date(time))
        // 人数、内容、地点
        binding.tvPeopleNumber.text = watermarkInfo.properties[1].value
        binding.tvContent.text = watermarkInfo.properties[2].value
        binding.tvAddress.text = watermarkInfo.properties[3].value
        // Only the address takes its visibility from the properties here; the other views keep
        // their layout visibility until updateWatermarkInfo runs.
        binding.tvAddress.isVisible = watermarkInfo.properties[3].isShow
        // 备注
        binding.tvRemark.text = watermarkInfo.properties[4].value
    }

    override fun getViewBinding(): LayoutWatermarkMeetingBinding =
        LayoutWatermarkMeetingBinding.inflate(LayoutInflater.from(context), this, true)

    // Address text with its "<prefix>：" label removed
    override fun getManualLocation() =
        if (locationBlocked) {
            (context.getString(R.string.mzsyxj_app_watermark_meeting_address_prefix) + "：")
                .let { binding.tvAddress.text.toString().removePrefix(it) }
        } else {
            // Null means no manual location. Otherwise removePrefix needs the exact label plus the
            // full-width colon, so text with another separator is returned unchanged.
            null
        }

    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // The new info is stored before the views are refreshed, so later calls such as
        // getManualLocation work on the same data.
        this.watermarkInfo = watermarkInfo
        watermarkInfo.properties.forEach {
            when (it.type) {
                // For Time, only the clTime container is shown or hidden; its text comes from
                // initViews and setTime.
                PropertyType.Time -> { binding.clTime.isVisible = it.isShow }
                PropertyType.Location -> { applyLocation(it.value, it.isShow) }
                PropertyType.Remark -> {
                    binding.tvRemark.isVisible = it.isShow
                    binding.tvRemark.text = it.value
                }
                PropertyType.WorkContent -> {
                    binding.tvContent.isVisible = it.isShow
                    binding.tvContent.text = it.value
                }
                PropertyType.PeopleNumber -> {
                    binding.tvPeopleNumber.isVisible = it.isShow
                    binding.tvPeopleNumber.text = it.value
                }
                else -> {}
            }
        }
    }

    /**
     * The show_text resource combines a label with the value. Time gives an empty string, and any
     * type other than Location, WorkContent or PeopleNumber falls back to the remark label.
     */
    override fun formatLocationText(propertyType: PropertyType, text: String): String {
        if (propertyType == PropertyType.Time) return ""
        return context.getString(
            R.string.mzsyxj_app_watermark_show_text,
            context.getString(
                when (propertyType) {
                    PropertyType.Location -> R.string.mzsyxj_app_watermark_meeting_address_prefix
                    PropertyType.WorkContent -> R.string.mzsyxj_app_watermark_meeting_content_prefix
                    PropertyType.PeopleNumber -> R.string.mzsyxj_app_watermark_meeting_people_number_prefix
                    else -> R.string.mzsyxj_app_watermark_remark_prefix
                }
            ),
            text
        )
    }

    /**
     * Time and any unlisted type get an empty title.
     */
    override fun getLocationTitle(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.PeopleNumber -> context.getString(R.string.mzsyxj_app_watermark_meeting_people_number_prefix)
            PropertyType.WorkContent -> context.getString(R.string.mzsyxj_app_watermark_meeting_content_prefix)
            PropertyType.Location -> context.getString(R.string.mzsyxj_app_watermark_meeting_address_prefix)
            PropertyType.Remark -> context.getString(R.string.mzsyxj_app_watermark_remark_prefix)
            else -> ""
        }
    }

    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        // Falls back to the "no location permission" text
        var location = context.getString(R.string.mzsyxj_app_no_location_permission)
        // A saved location replaces the no-permission text. Its presence also sets the Location
        // property's isShow flag below.
        val savedLocation = AppPreferences.getInstance(context).getSavedLocation()
        if (savedLocation != null) {
            location = savedLocation
        }
        return WatermarkInfo(6, ArrayList<WatermarkProperty>().apply {
            add(WatermarkProperty(PropertyType.Time, time.toString()))
            // The placeholder passes the label twice into click_input, for example to name the
            // field in both the prompt and the value.
            context.getString(R.string.mzsyxj_app_watermark_meeting_people_number_prefix).let {
                add(
                    WatermarkProperty(
                    PropertyType.PeopleNumber,
                    context.getString(R.string.mzsyxj_app_watermark_click_input, it, it))
                )
            }
            context.getString(R.string.mzsyxj_app_watermark_meeting_content_prefix).let {
                add(
                    WatermarkProperty(
                    PropertyType.WorkContent,
                    context.getString(R.string.mzsyxj_app_watermark_click_input, it, it))
                )
            }
            context.getString(R.string.mzsyxj_app_watermark_meeting_address_prefix).let {
                add(
                    WatermarkProperty(
                    PropertyType.Location,
                    context.getString(R.string.mzsyxj_app_watermark_show_text, it, location),
                    savedLocation != null))
            }
            add(WatermarkProperty(PropertyType.Remark, context.getString(
                R.string.mzsyxj_app_watermark_show_text,
                context.getString(R.string.mzsyxj_app_watermark_remark_prefix),
                context.getString(R.string.mzsyxj_app_watermark_remark_default))
            ))
        })
    }

    override fun onLocationNeeded(needed: Boolean) {
        // Only visibility changes; the address text stays as it was.
        binding.tvAddress.isVisible = needed
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val label = context.getString(R.string.mzsyxj_app_watermark_meeting_address_prefix)
        // This check avoids a doubled label. Text that already starts with the label is shown
        // as-is, while a bare location is wrapped through show_text.
        if (location.startsWith(label)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.mzsyxj_app_watermark_show_text, label, location)
        }
    }

    override fun setTime(time: Long) {
        // DateFormat.format accepts the Long as milliseconds. The patterns match initViews, so
        // both paths render time and date the same way.
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)
    }
}
