package androidx.camera.core.processing

import android.graphics.Bitmap
import android.net.Uri
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.main.callbacks.PhotoSaveTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.watermark.ui.WaterMarkShowAreaView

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
                DefaultSurfaceProcessor.g(
                    b_3 as DefaultSurfaceProcessor,
                    c as ShaderProvider,
                    d as CallbackToFutureAdapter.Completer<Void>
                )
            }

            else -> {
                val activity = b_3 as MainActivity
                val uri = c as Uri
                val view = d as WaterMarkShowAreaView
                activity.prepareThumbnailLoad()
                val requestManager = Glide.c(activity).g(activity)
                val context = requestManager.b
                val glide = requestManager.a
                // 按视图尺寸以 Bitmap 形式加载图片
                val requestBuilder = RequestBuilder<Bitmap>(glide, requestManager, Bitmap::class.java, context)
                    .u(RequestManager.k).z(uri)
                    .j(view.width, view.height) as RequestBuilder<Bitmap>
                requestBuilder.y(PhotoSaveTarget(activity), requestBuilder)
            }
        }
    }
}
