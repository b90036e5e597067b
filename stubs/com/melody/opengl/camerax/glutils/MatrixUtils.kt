// Stand-in for glutils.MatrixUtils of the GL camera module com.melody.opengl.camerax: mirrors a 4x4 matrix.
package com.melody.opengl.camerax.glutils

import android.opengl.Matrix

object MatrixUtils {
    /** Mirrors the matrix vertically (y) when [vertical], else horizontally (x). */
    @JvmStatic
    fun flip(m: FloatArray, vertical: Boolean): FloatArray {
        if (vertical) Matrix.scaleM(m, 0, 1f, -1f, 1f) else Matrix.scaleM(m, 0, -1f, 1f, 1f)
        return m
    }
}
