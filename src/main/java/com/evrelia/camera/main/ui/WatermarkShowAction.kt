package com.evrelia.camera.main.ui

import android.content.Context
import android.view.View
import com.evrelia.camera.R

/**
 * 恢复暂停按钮与文字、切换快门图标、显示水印与切换入口、隐藏暂停入口、清除暂停状态，并翻转录制状态
 */
class WatermarkShowAction(private val owner: RecordOptionView, private val context: Context) :
    () -> Unit {
    override fun invoke() {
        with(owner.binding) {
            // Resets to the pause icon and text (and the flag below) so the next recording starts unpaused.
            pauseIcon.setImageResource(R.mipmap.activity_record_bottom_pause)
            pauseText.text = context.getString(R.string.record_pause)
            shutterImage.setImageResource(R.mipmap.activity_record_bottom_watermark_yes)
            groupWatermark.visibility = View.VISIBLE
            groupPause.visibility = View.GONE
            groupSwitch.visibility = View.VISIBLE
        }
        owner.paused = false
        // Flips rather than sets; it expects recording to be true when called.
        owner.recording = !owner.recording
    }

}
