/*
 * Brand-style watermark view that binds a time line, a contact line, an address line and a brand
 * image to a four-entry property list. createWatermarkInfo builds that list in the order
 * BrandImage, Time, ContactInformation, Location, and initViews reads it back by indices 1 to 3,
 * so both must keep that order. updateWatermarkInfo then applies each property by its type. A
 * shown BrandImage with a uri is loaded by Glide into a BrandImageTarget, which scales the image
 * against initWidth and initHeight as filled in by onPositionChanged.
 */
package app.watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import settings.AppPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evrelia.camera.R
import com.evrelia.camera.databinding.LayoutWatermarkBrandBinding
import com.product.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date

class BrandWatermarkView(context: Context, captureTime: Long) :
    BaseWatermarkView<LayoutWatermarkBrandBinding>(context, null, captureTime) {
    /**
     * Size taken from the first non-zero onPositionChanged call; BrandImageTarget reads both
     * values to bound the brand image.
     */
    var initWidth = 0f
    var initHeight = 0f
    override fun initViews() {
        binding.run {
            // The time comes from property 1, whose value holds the capture time in milliseconds
            // as a string; toLong throws if that string is not numeric.
            tvTime.text = context.getString(
                R.string.water_location_type,
                context.getString(R.string.photo_time),
                SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.properties[1].value.toLong()))
            )
            // Address and contact take their text and visibility from properties 3 and 2.
            tvAddress.text = watermarkInfo.properties[3].value
            tvAddress.isVisible = watermarkInfo.properties[3].isShow
            tvContact.text = watermarkInfo.properties[2].value
            contact.isVisible = watermarkInfo.properties[2].isShow
        }
    }

    override fun getManualLocation(): String? {
        // When location is blocked, the address text is returned without its title and full-width
        // colon, so "title：Main St" gives "Main St". Text without that prefix is returned
        // unchanged.
        if (locationBlocked) {
            val prefix = context.getString(R.string.watermark_address_prefix) + "："
            return binding.tvAddress.text.toString().removePrefix(prefix)
        }
        return null
    }

    override fun createWatermarkInfo(captureTime: Long): WatermarkInfo {
        val location = context.getString(R.string.mzsyxj_app_no_location_permission)
        val currentAddress = AppPreferences.getInstance(context).getSavedLocation()
        // With no saved location, the no-permission message is used and the Location property
        // starts hidden.
        val address = currentAddress ?: location
        val properties = mutableListOf<WatermarkProperty>().apply {
            add(
                WatermarkProperty(
                    PropertyType.BrandImage,
                    context.getString(R.string.mzsyxj_app_select_brand_im)
                )
            )
            add(WatermarkProperty(PropertyType.Time, captureTime.toString()))
            add(
                WatermarkProperty(
                    PropertyType.ContactInformation,
                    context.getString(
                        R.string.water_contacts_and_phone_numbers,
                        context.getString(R.string.mzsyxj_app_contact_info),
                        context.getString(R.string.mzsyxj_app_contact_info)
                    )
                )
            )
            add(
                WatermarkProperty(
                    PropertyType.Location,
                    context.getString(
                        R.string.water_location_type,
                        context.getString(R.string.watermark_address_prefix),
                        address
                    ),
                    currentAddress != null
                )
            )
        }
        return WatermarkInfo(9, properties)
    }


    override fun getViewBinding(): LayoutWatermarkBrandBinding {
        // Inflated with attachToParent set to true, so the layout becomes this view's child.
        return LayoutWatermarkBrandBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        // The stored info is replaced first, then each property is applied by type. Time only
        // toggles visibility, because its text comes from setTime or initViews.
        watermarkInfo.properties.forEach { property ->
            when (property.type) {
                PropertyType.ContactInformation -> {
                    val text = property.value
                    val visible = property.isShow
                    binding.contact.isVisible = visible
                    binding.tvContact.text = text
                }

                PropertyType.Location -> {
                    applyLocation(property.value, property.isShow)
                }

                PropertyType.Time -> {
                    binding.tvTime.isVisible = property.isShow
                }

                PropertyType.BrandImage -> {
                    // When shown, the loading indicator stays up until BrandImageTarget finishes.
                    // If there is no uri, the indicator is dropped at once and the picker
                    // placeholder is shown instead.
                    if (property.isShow) {
                        (context as? BaseActivity)?.showLoading()
                        if (property.uri != null) {
                            // Disk and memory caching are both off, so each call decodes the uri
                            // afresh into a new target.
                            Glide.with(context)
                                .asBitmap()
                                .load(property.uri)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(BrandImageTarget(this))
                        } else {
                            binding.selectIm.visibility = View.VISIBLE
                            binding.brandIm.visibility = View.GONE
                            (context as? BaseActivity)?.hideLoading()
                        }
                    } else {
                        // When hidden, neither the picker nor the image is visible.
                        binding.selectIm.visibility = View.GONE
                        binding.brandIm.visibility = View.GONE
                    }
                }

                else -> {}
            }
        }
    }

    override fun formatLocationText(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            // Every type uses the same title-plus-text template; the else branch covers BrandImage
            // and any other type, using the brand label.
            PropertyType.Time -> context.getString(
                R.string.water_location_type, context.getString(R.string.photo_time), text
            )

            PropertyType.Location -> context.getString(
                R.string.water_location_type, context.getString(R.string.watermark_address_prefix), text
            )

            PropertyType.ContactInformation -> context.getString(
                R.string.water_location_type, context.getString(R.string.mzsyxj_app_contact_info), text
            )

            else -> context.getString(
                R.string.water_location_type, context.getString(R.string.mzsyxj_app_select_brand_im), text
            )
        }
    }

    override fun getLocationTitle(propertyType: PropertyType): String {
        // Only Location and ContactInformation have titles.
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.watermark_address_prefix)
            PropertyType.ContactInformation -> context.getString(R.string.mzsyxj_app_contact_info)
            else -> ""
        }
    }

    override fun onPositionChanged(initWidth: Float, initHeight: Float) {
        // Each field is set only while it is still 0, so later position changes don't move the
        // scaling bound. A 0 argument leaves the field open for the next call.
        if (this.initWidth == 0f) {
            this.initWidth = initWidth
        }
        if (this.initHeight == 0f) {
            this.initHeight = initHeight
        }
    }

    override fun onLocationNeeded(show: Boolean) {
        binding.tvAddress.isVisible = show
    }

    override fun setTime(time: Long) {
        // Date text uses the default locale; EE gives the short weekday name.
        binding.tvTime.text = context.getString(
            R.string.water_location_type,
            context.getString(R.string.photo_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)
        )
    }


    override fun setLocation(location: String) {
        super.setLocation(location)
        val locationType = context.getString(R.string.watermark_address_prefix)
        // Text that already starts with the address title is used as-is, so the title isn't added
        // twice; otherwise it is wrapped in the title template.
        if (location.startsWith(locationType)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(
                R.string.water_location_type,
                context.getString(R.string.watermark_address_prefix),
                location
            )
        }
    }
}
