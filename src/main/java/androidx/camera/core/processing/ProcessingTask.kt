/*
 * Runs one of two deferred jobs chosen by kind, and run() casts target, first and second back to
 * that job's inputs. Kind 0 uses reflection to call a private DefaultSurfaceProcessor method that
 * sets up its GL renderer with the SDR range and the given shader, and it passes second on as the
 * completer to finish. Any other kind loads an image Uri with Glide as a bitmap sized to a view
 * and hands it to a PhotoSaveTarget.
 */
package androidx.camera.core.processing

import android.net.Uri
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.util.GLUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.main.callbacks.PhotoSaveTarget
import com.bumptech.glide.Glide
import com.evrelia.camera.main.MainActivity
import android.view.View

class ProcessingTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // camera-core 1.5.3's private lambda$initGlRenderer$9: inits the GL renderer, then completes second
                DefaultSurfaceProcessor::class.java.getDeclaredMethod("lambda\$initGlRenderer\$9", DynamicRange::class.java,
                    Map::class.java, CallbackToFutureAdapter.Completer::class.java).apply { isAccessible = true }
                    .invoke(target, DynamicRange.SDR, mapOf(GLUtils.InputFormat.DEFAULT to first as ShaderProvider), second)
            }

            else -> {
                // Arguments of the wrong type fail here with ClassCastException, before any image
                // load is started.
                val activity = target as MainActivity
                val uri = first as Uri
                val view = second as View
                activity.prepareThumbnailLoad()
                // 按视图尺寸以 Bitmap 形式加载图片
                Glide.with(activity).asBitmap().load(uri)
                    .override(view.width, view.height)
                    .into(PhotoSaveTarget(activity))
            }
        }
    }
}
