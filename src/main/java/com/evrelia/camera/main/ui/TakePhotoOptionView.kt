/*
 * Builds the photo-capture control bar from layout_take_photo_option and forwards each click to
 * optionListener. The watermark, filter, team and album groups go through clickGroupWithTrigger,
 * and the shutter goes through clickWithTrigger. With no listener set, clicks do nothing. Unlike
 * the recording bar, it keeps no state of its own.
 */
package com.evrelia.camera.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import callback.TakePhotoOptionCallback
import com.evrelia.camera.R
import com.evrelia.camera.databinding.LayoutTakePhotoOptionBinding
import ext.clickGroupWithTrigger
import ext.clickWithTrigger

class TakePhotoOptionView constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    private val binding: LayoutTakePhotoOptionBinding
    var optionListener: TakePhotoOptionCallback? = null

    init {
        View.inflate(context, R.layout.layout_take_photo_option, this)
        binding = LayoutTakePhotoOptionBinding.bind(this)

        binding.groupWatermark.clickGroupWithTrigger {
            optionListener?.onWatermarkClick()
        }
        // Given 2000L, twice the value the recording shutter uses.
        binding.shutterImage.clickWithTrigger(2000L) {
            optionListener?.onTakePhoto()
        }
        binding.groupFilter.clickGroupWithTrigger {
            optionListener?.onFilterClick()
        }
        binding.groupTeam.clickGroupWithTrigger {
            optionListener?.onTeamClick()
        }
        binding.groupPhotoAlbum.clickGroupWithTrigger {
            optionListener?.onPhotoAlbumClick()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Exposes the shutter view, since the binding is otherwise private.
     */
    fun getIvShutter(): View = binding.shutterImage

}
