package com.evrelia.camera.main.ui

import android.graphics.Canvas
import com.product.base.ui.FontTextView

class TabView protected constructor() : FontTextView(null, null) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * The paint fakes the bold, so fonts without a bold face still work.
     */
    fun setBold(bold: Boolean) {
        this.paint.setFakeBoldText(bold)
    }
}
