package androidx.camera.core.processing

import android.net.Uri
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.util.GLUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.main.callbacks.PhotoSaveTarget
import com.bumptech.glide.Glide
import com.evrelia.camera.main.MainActivity
import android.view.View

class a_2(
    @JvmField val a: Int,
    @JvmField val b_3: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            0 -> {
                // camera-core 1.5.3's private lambda$initGlRenderer$9: inits the GL renderer, then completes d
                DefaultSurfaceProcessor::class.java.getDeclaredMethod("lambda\$initGlRenderer\$9", DynamicRange::class.java,
                    Map::class.java, CallbackToFutureAdapter.Completer::class.java).apply { isAccessible = true }
                    .invoke(b_3, DynamicRange.SDR, mapOf(GLUtils.InputFormat.DEFAULT to c as ShaderProvider), d)
            }

            else -> {
                val activity = b_3 as MainActivity
                val uri = c as Uri
                val view = d as View
                activity.prepareThumbnailLoad()
                // 按视图尺寸以 Bitmap 形式加载图片
                Glide.with(activity).asBitmap().load(uri)
                    .override(view.width, view.height)
                    .into(PhotoSaveTarget(activity))
            }
        }
    }
}
