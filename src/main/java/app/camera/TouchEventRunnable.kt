/*
 * Runnable that feeds the captured MotionEvent to the cameraHandler's gestureDetector when run.
 */
package app.camera

import android.view.MotionEvent
import com.melody.opengl.camerax.GLCameraView

class TouchEventRunnable constructor(private val view: GLCameraView, private val event: MotionEvent) : Runnable {

    override fun run() {
        view.cameraHandler.gestureDetector.onTouchEvent(this.event)
    }
}
