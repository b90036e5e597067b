/*
 * A callable that RecordOptionView hands to onStartRecord. Invoking it shows the pause group in
 * place of the watermark group.
 */
package com.evrelia.camera.main.ui

import android.view.View
import com.evrelia.camera.R

/**
 * 切换快门图标、隐藏水印入口并翻转录制状态
 */
class WatermarkHideAction(private val owner: RecordOptionView) : () -> Unit {
    override fun invoke() {
        with(owner.binding) {
            shutterImage.setImageResource(R.mipmap.activity_record_bottom_watermark_no)
            groupWatermark.visibility = View.GONE
            groupPause.visibility = View.VISIBLE
        }
        // Flips rather than sets, so each invocation toggles.
        owner.recording = !owner.recording
    }
}
