/*
 * Hosts a RadioGroup with id camera_mode_scroller and turns its check changes into CaptureMode
 * callbacks. Each layout pass checks that this child exists and is a RadioGroup, then registers
 * this view as its listener. onCheckedChanged bolds the chosen button, sets the other to normal
 * and reports Mode_Video or Mode_Photo.
 */
package com.evrelia.camera.main.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import callback.CaptureMode
import com.evrelia.camera.R

/**
 * 拍摄视频/照片
 */
class TabSwitchView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), RadioGroup.OnCheckedChangeListener {

    interface ModeSwitchListener {
        fun onModeChanged(mode: CaptureMode)
    }

    init {
        isFocusable = true
        isClickable = true
    }

    var onModeSwitchListener: ModeSwitchListener? = null
        set(value) {
            field = value
            // Assigning a non-null listener reports Mode_Photo right away, whatever button is
            // checked.
            value?.onModeChanged(CaptureMode.Mode_Photo)
        }

    private val tabScrollerView: RadioGroup by lazy {
        findViewById<RadioGroup>(R.id.camera_mode_scroller)!!
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout. It throws if the child is missing or of another type, and
        // re-registers the same listener each time.
        val targetScrollerView = findViewById<View>(R.id.camera_mode_scroller)
            ?: throw IllegalArgumentException("You must contains : R.id.camera_mode_scroller!")

        if (targetScrollerView !is RadioGroup)
            throw IllegalArgumentException("Must use RadioGroup!!")

        tabScrollerView.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(v: RadioGroup?, checkedId: Int) {
        val photoBtn = v?.findViewById<RadioButton>(R.id.camera_mode_photo)
        val videoBtn = v?.findViewById<RadioButton>(R.id.camera_mode_video)
        // Any other id, including -1 when the group is cleared, is treated as photo.
        if (checkedId == R.id.camera_mode_video) {
            photoBtn?.setTypeface(null, Typeface.NORMAL)
            videoBtn?.setTypeface(null, Typeface.BOLD)
            // With no listener the fonts still change but nothing is reported.
            onModeSwitchListener ?: return
            onModeSwitchListener?.onModeChanged(CaptureMode.Mode_Video)
        } else {
            photoBtn?.setTypeface(null, Typeface.BOLD)
            videoBtn?.setTypeface(null, Typeface.NORMAL)
            onModeSwitchListener ?: return
            onModeSwitchListener?.onModeChanged(CaptureMode.Mode_Photo)
        }
    }
}
