/*
 * Renders a patrol-style watermark from a fixed five-row property list: time, location, manager,
 * content and remark. createWatermarkInfo builds the rows in that order, and initViews reads them
 * back by index 0 to 4, so the two must stay in step. updateWatermarkInfo replaces the shared
 * watermarkInfo and applies rows by type instead of position. Location text carries the address
 * label and colon, which getManualLocation strips again when the base's locationBlocked flag is
 * set.
 */
package app.watermark

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import settings.AppPreferences
import com.evrelia.camera.R
import com.evrelia.camera.databinding.LayoutWatermarkPatrolBinding
import java.text.SimpleDateFormat
import java.util.Date

class PatrolWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<LayoutWatermarkPatrolBinding>(context, null, time) {
    
    override fun getViewBinding(): LayoutWatermarkPatrolBinding {
        // Passing true attaches the inflated layout to this view at once.
        return LayoutWatermarkPatrolBinding.inflate(LayoutInflater.from(context), this, true)
    }
    
    /**
     * Time is stored as a millisecond string, which initViews parses back with toLong.
     */
    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        val na = context.getString(R.string.location_retrieving)
        val location = AppPreferences.getInstance(context).getSavedLocation()
        // Until a location is saved, the row holds the retrieving placeholder instead.
        val address = location ?: na
        
        val list = mutableListOf<WatermarkProperty>()
        list.add(
            WatermarkProperty(
                PropertyType.Time,
                time.toString()
            )
        )
        val locationBlank = context.getString(R.string.address)
        val addressText = context.getString(R.string.text_colon, locationBlank, address)
        // With no saved location the row is built but marked hidden, so the placeholder never
        // shows.
        list.add(
            WatermarkProperty(
                PropertyType.Location,
                addressText,
                location != null
            )
        )
        val workManager = context.getString(R.string.work_manager)
        // The placeholder template is given the same label for both of its arguments.
        list.add(
            WatermarkProperty(
                PropertyType.WorkManager,
                context.getString(R.string.placeholder_input_the_text, workManager, workManager)
            )
        )
        val workContent = context.getString(R.string.work_content)
        list.add(
            WatermarkProperty(
                PropertyType.WorkContent,
                context.getString(R.string.placeholder_input_the_text, workContent, workContent)
            )
        )
        val remark = context.getString(R.string.remark_optional)
        list.add(
            WatermarkProperty(
                PropertyType.Remark,
                context.getString(
                    R.string.text_colon,
                    remark,
                    context.getString(R.string.remark_optional2)
                )
            )
        )
        return WatermarkInfo(
            mode = 4,
            properties = list
        )
    }
    
    /**
     * Strips the address label plus a full-width colon, so it matches only when text_colon renders
     * that separator; otherwise the text comes back whole. Returns null unless locationBlocked is
     * set.
     */
    override fun getManualLocation(): String? {
        return if (locationBlocked) {
            val c = context.getString(R.string.address)
            val split = "$c："
            binding.tvAddress.text.toString().removePrefix(split)
        } else null
    }
    
    /**
     * Puts each row's label back in front of edited text; for example, WorkManager with "X"
     * becomes text_colon of the manager label and "X". Time yields an empty string, and any type
     * not listed gets the remark label.
     */
    override fun formatLocationText(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time -> ""
            PropertyType.Location -> context.getString(
                R.string.text_colon,
                context.getString(R.string.address),
                text
            )
            
            PropertyType.WorkManager -> context.getString(
                R.string.text_colon,
                context.getString(R.string.work_manager),
                text
            )
            
            PropertyType.WorkContent -> context.getString(
                R.string.text_colon,
                context.getString(R.string.work_content),
                text
            )
            
            else -> context.getString(
                R.string.text_colon,
                context.getString(R.string.remark_optional),
                text
            )
        }
    }
    
    /**
     * Time and any type not listed get an empty title.
     */
    override fun getLocationTitle(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.address)
            PropertyType.WorkManager -> context.getString(R.string.work_manager)
            PropertyType.WorkContent -> context.getString(R.string.work_content)
            PropertyType.Remark -> context.getString(R.string.remark_optional)

            else -> ""
        }
    }
    
    override fun setTime(time: Long) {
        // The date view shows the date and the weekday name on two lines, in the default locale.
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)
    }
    
    override fun onLocationNeeded(show: Boolean) {
        binding.tvAddress.isVisible = show
    }
    
    /**
     * Avoids a doubled label: text already starting with the address label is shown unchanged, and
     * the label and colon are added otherwise.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        val address = context.getString(R.string.address)
        if (location.startsWith(address)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.text_colon, address, location)
        }
    }
    
    override fun initViews() {
        // A list with fewer than five rows throws, as does a time value that is not numeric.
        val time = watermarkInfo.properties[0].value.toLong()
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(Date(time))
        binding.tvAddress.text = watermarkInfo.properties[1].value
        binding.tvAddress.isVisible = watermarkInfo.properties[1].isShow
        binding.tvManager.text = watermarkInfo.properties[2].value
        binding.tvContent.text = watermarkInfo.properties[3].value
        binding.tvRemark.text = watermarkInfo.properties[4].value
    }
    
    /**
     * Location goes through the base's applyLocation, while Time only toggles the whole time block
     * and leaves its text alone.
     */
    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        for (property in watermarkInfo.properties) {
            when (property.type) {
                PropertyType.Location -> {
                    applyLocation(property.value, property.isShow)
                }
                
                PropertyType.WorkManager -> {
                    val text = property.value
                    val show = property.isShow
                    binding.tvManager.isVisible = show
                    binding.tvManager.text = text
                }
                
                PropertyType.WorkContent -> {
                    val text = property.value
                    val show = property.isShow
                    binding.tvContent.isVisible = show
                    binding.tvContent.text = text
                }
                
                PropertyType.Remark -> {
                    val text = property.value
                    val show = property.isShow
                    binding.tvRemark.isVisible = show
                    binding.tvRemark.text = text
                }
                
                PropertyType.Time -> {
                    binding.clTime.isVisible = property.isShow
                }
                
                else -> {
                }
            }
        }
    }

}
