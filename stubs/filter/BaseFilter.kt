// Stand-in for filter.BaseFilter of the GL camera module com.melody.opengl.camerax (served by no registry):
// a filter that draws its plain tint (ARGB; 0 = no filter, nothing drawn) over the current GL target.
package filter

import android.graphics.Color
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

open class BaseFilter(val tint: Int) {
    private var program = 0
    private var width = 0
    private var height = 0

    fun create() {
        program = GLES20.glCreateProgram()
        val shaders = intArrayOf(compile(GLES20.GL_VERTEX_SHADER, VERTEX), compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT))
        for (s in shaders) GLES20.glAttachShader(program, s)
        GLES20.glLinkProgram(program)
        for (s in shaders) GLES20.glDeleteShader(s)
    }

    fun onSizeChanged(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /** Draws the tint over the frame; the stand-in does not sample the camera texture [textureId]. */
    fun draw(textureId: Int) {
        if (program == 0 || Color.alpha(tint) == 0) return
        GLES20.glViewport(0, 0, width, height)
        GLES20.glUseProgram(program)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "color"),
            Color.red(tint) / 255f, Color.green(tint) / 255f, Color.blue(tint) / 255f, Color.alpha(tint) / 255f)
        val position = GLES20.glGetAttribLocation(program, "position")
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, QUAD)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    fun destroy() {
        if (program != 0) GLES20.glDeleteProgram(program)
        program = 0
    }

    private companion object {
        const val VERTEX = "attribute vec4 position;\nvoid main() { gl_Position = position; }"
        const val FRAGMENT = "precision mediump float;\nuniform vec4 color;\nvoid main() { gl_FragColor = color; }"
        val QUAD: FloatBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)).apply { position(0) }

        fun compile(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            return shader
        }
    }
}
