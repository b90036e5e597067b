/*
 * Zero-argument function that hands the view's cameraHandler outputPath to the optional callback,
 * returning the callback's result, or null when no callback is set.
 */
package app.camera

import com.melody.opengl.camerax.GLCameraView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CallbackLambda(private val callback: ((String) -> Unit)?, private val view: GLCameraView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        var result: Any? = null
        if (this.callback != null) {
            result = callback(view.cameraHandler.outputPath)
        }
        return result
    }
}
