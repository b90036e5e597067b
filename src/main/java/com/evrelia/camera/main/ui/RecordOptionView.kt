/*
 * Builds the recording control bar from layout_record_option and forwards its clicks to
 * onRecordOptionListener. Pause clicks toggle paused and swap the pause icon and text at once.
 * Shutter clicks only pick onStartRecord or onStopRecord by the recording flag and pass a
 * WatermarkHideAction or WatermarkShowAction. recording itself changes only when that action is
 * invoked, and the actions also rewrite this binding, so they share the binding and both flags.
 */
package com.evrelia.camera.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import callback.OptionCallback
import com.evrelia.camera.R
import com.evrelia.camera.databinding.LayoutRecordOptionBinding
import ext.clickGroupWithTrigger
import ext.clickWithTrigger

class RecordOptionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var recording: Boolean = false
    /** Public so WatermarkShowAction can clear it when a recording stops. */
    var paused: Boolean = false
    val binding: LayoutRecordOptionBinding
    var onRecordOptionListener: OptionCallback? = null

    init {
        View.inflate(context, R.layout.layout_record_option, this)
        binding = LayoutRecordOptionBinding.bind(this)

        // 暂停组内的所有视图共用同一个点击处理
        val onPauseClick: (View) -> Unit = {
            if (!paused) {
                onRecordOptionListener?.onPauseRecord()
                binding.pauseIcon.setImageResource(R.mipmap.activity_record_bottom_continue)
                binding.pauseText.text = context.getString(R.string.record_continue)
            } else {
                onRecordOptionListener?.onResumeRecord()
                binding.pauseIcon.setImageResource(R.mipmap.activity_record_bottom_pause)
                binding.pauseText.text = context.getString(R.string.record_pause)
            }
            paused = !paused
        }
        // Every view referenced by groupPause gets the same handler, so tapping either the icon or
        // the text toggles once. The !! throws if an id is absent from the root view.
        for (id in binding.groupPause.referencedIds) {
            binding.groupPause.rootView.findViewById<View>(id)!!.clickWithTrigger(300L, onPauseClick)
        }



        binding.shutterImage.clickWithTrigger(1000L) {
            if (!recording) {
                onRecordOptionListener?.onStartRecord(WatermarkHideAction(this))
            } else {
                onRecordOptionListener?.onStopRecord(WatermarkShowAction(this, context))
            }
        }
        binding.groupWatermark.clickGroupWithTrigger {
            onRecordOptionListener?.onWatermarkClick()
        }
        binding.groupSwitch.clickGroupWithTrigger {
            onRecordOptionListener?.onSwitchClick()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
