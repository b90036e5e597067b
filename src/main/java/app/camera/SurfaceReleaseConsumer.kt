/*
 * Runs when a SurfaceRequest result arrives: it always releases the captured Surface, and also
 * releases the view's SurfaceTexture unless keepSurfaceTexture is set or there is none.
 */
package app.camera

import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import com.melody.opengl.camerax.GLCameraView

class SurfaceReleaseConsumer constructor(
    private val surface: Surface,
    private val view: GLCameraView
) : Consumer<SurfaceRequest.Result> {

    override fun accept(result: SurfaceRequest.Result) {
        this.surface.release();
        if(!this.view.keepSurfaceTexture) {
            val surfaceTexture = view.getSurfaceTexture();
            if(surfaceTexture != null) {
                surfaceTexture.release();
            }
        }
    }
}
