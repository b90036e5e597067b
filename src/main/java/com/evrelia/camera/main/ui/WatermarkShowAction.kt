package com.evrelia.camera.main.ui

import android.content.Context
import android.view.View
import com.evrelia.camera.R

/**
 * 恢复暂停按钮与文字、切换快门图标、显示水印入口、隐藏暂停与切换入口，并翻转录制状态
 */
class WatermarkShowAction(private val owner: RecordOptionView, private val context: Context) :
    () -> Unit {
    override fun invoke() {
        with(owner.binding) {
            // Resets to the pause icon and text so the next recording starts unpaused on screen.
            firstIcon.setImageResource(R.mipmap.activity_record_bottom_pause)
            labelText.text = context.getString(R.string.record_pause)
            secondIcon.setImageResource(R.mipmap.activity_record_bottom_watermark_yes)
            secondGroup.visibility = View.VISIBLE
            firstGroup.visibility = View.GONE
            thirdGroup.visibility = View.GONE
        }
        // Flips rather than sets; it expects recording to be true when called.
        owner.recording = !owner.recording
    }

}
