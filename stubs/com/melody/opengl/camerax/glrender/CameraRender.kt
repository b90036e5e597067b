// Stand-in for the render chain of the GL camera module com.melody.opengl.camerax: the filters drawn,
// in order, over each frame.
package com.melody.opengl.camerax.glrender

import android.graphics.Canvas

class CameraRender {
    /** One step of the chain. */
    interface Filter {
        fun draw(canvas: Canvas)
    }

    val filters: MutableList<Filter> = ArrayList()
    var prepared = false
        private set

    fun prepare() {
        prepared = true
    }

    fun draw(canvas: Canvas) {
        for (f in filters.toList()) f.draw(canvas)
    }
}
