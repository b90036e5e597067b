/*
 * Glide target that shows a loaded brand bitmap in a BrandWatermarkView. It shrinks the bitmap to
 * fit the view's recorded initial size, hides the image picker, posts a RefreshEvent and hides the
 * host activity's loading indicator.
 */
package app.watermark

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.product.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class BrandImageTarget(private val watermarkView: BrandWatermarkView) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        watermarkView.run {
            binding.brandIm.visibility = View.VISIBLE
            // Scale only when the bitmap is larger than the recorded size in either dimension. A
            // wider image ends at half of initWidth and any other image at 80% of initHeight. For
            // example, with initWidth 800, a 1600x900 bitmap gets scale 0.25 and becomes 400x225.
            if (initWidth < resource.width || initHeight < resource.height) {
                if (resource.width > resource.height) {
                    //以图片最大宽度  按比例缩小
                    val scale = initWidth * 0.5f / resource.width
                    binding.brandIm.layoutParams.apply {
                        width = (resource.width * scale).toInt()
                        height = (resource.height * scale).toInt()
                    }
                } else {
                    //以图片最大高度  按比例缩小
                    val scale = initHeight * 0.8f / resource.height
                    binding.brandIm.layoutParams.apply {
                        height = (resource.height * scale).toInt()
                        width = (resource.width * scale).toInt()
                    }
                }
            } else {
                // The bitmap is small enough, so keep its own pixel size.
                binding.brandIm.layoutParams.apply {
                    height = resource.height
                    width = resource.width
                }
            }
            binding.selectIm.visibility = View.GONE
            binding.brandIm.setImageBitmap(resource)
            // Signals that the watermark changed now that the image is in place.
            EventBus.getDefault().post(RefreshEvent().apply { refresh = true })
            (context as? BaseActivity)?.hideLoading()
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        (watermarkView.context as? BaseActivity)?.hideLoading()
    }

    /**
     * Shows the host activity's loading indicator again when Glide clears this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        (watermarkView.context as? BaseActivity)?.showLoading()
    }
}
