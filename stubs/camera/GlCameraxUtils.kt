// Stand-in for camera.GlCameraxUtils of the GL camera module com.melody.opengl.camerax (served by no registry):
// the module's singleton holding the app context, set when a GLCameraView is made.
package camera

import android.content.Context

class GlCameraxUtils private constructor(val context: Context) {
    companion object {
        @JvmStatic
        var instance: GlCameraxUtils? = null
            private set

        @JvmStatic
        fun init(context: Context) {
            instance = GlCameraxUtils(context.applicationContext)
        }
    }
}
