/*
 * A FontTextView whose setBold switches its paint's fake bold flag.
 */
package com.evrelia.camera.main.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.product.base.ui.FontTextView

class TabView(context: Context, attrs: AttributeSet?) : FontTextView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Fake bold thickens the strokes of the current typeface instead of selecting a bold one.
     */
    fun setBold(bold: Boolean) {
        this.paint.setFakeBoldText(bold)
    }
}
