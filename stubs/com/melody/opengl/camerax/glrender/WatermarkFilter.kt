// Stand-in for glrender.WatermarkFilter of the GL camera module com.melody.opengl.camerax: a filter of the
// render chain that lays a bitmap (the watermark) over the frame inside the given margins.
package com.melody.opengl.camerax.glrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

class WatermarkFilter(val context: Context) : CameraRender.Filter {
    var bitmap: Bitmap? = null
    var scaledBitmap: Bitmap? = null
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
    val matrix = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    override fun draw(canvas: Canvas) {
        val b = bitmap ?: return
        if (b.isRecycled) return
        canvas.drawBitmap(b, null, Rect(left, top, canvas.width - right, canvas.height - bottom), null)
    }
}
