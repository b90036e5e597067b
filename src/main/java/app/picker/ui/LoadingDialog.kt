/*
 * Shows an undimmed loading dialog with a looping image animation. Calling show arms a 30-second
 * timeout that dismisses the dialog, and calling dismiss cancels that timeout. The animation
 * starts on attach to the window and is cleared on detach.
 */
package app.picker.ui

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.evrelia.camera.databinding.FragmentLoadingBinding
import com.evrelia.camera.picker.MediaPickerActivity
import dialog.BaseDialog

class LoadingDialog(context: MediaPickerActivity) : BaseDialog(context) {
  private val viewBinding by lazy { FragmentLoadingBinding.inflate(layoutInflater) }
  /**
   * The no-argument Handler is bound to the looper of the thread that first reads this property.
   */
  private val handler by lazy { Handler() }
  private val loadingAnim by lazy {
    AnimationUtils.loadAnimation(context, com.evrelia.camera.R.anim.uploading_anim).apply {
      interpolator = LinearInterpolator()
    }
  }
  /**
   * A single stored Runnable lets dismiss remove exactly the callback that show posted.
   */
  private val timeoutRunnable = Runnable { dismiss() }

  init {
    setContentView(viewBinding.rootLayout)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window?.decorView?.let { view ->
        view.systemUiVisibility = 9216
      }
    }
    window?.let { w ->
      w.setBackgroundDrawable(ColorDrawable(0))
      w.attributes.dimAmount = 0.0f
    }
  }

  override fun show() {
    super.show()
    // Each show posts another timeout, and dismiss removes all pending posts of this Runnable.
    handler.postDelayed(timeoutRunnable, 30000L)
  }

  override fun dismiss() {
    super.dismiss()
    handler.removeCallbacks(timeoutRunnable)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    viewBinding.loadingImage.startAnimation(loadingAnim)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    viewBinding.loadingImage.clearAnimation()
  }

  companion object {
    @JvmField
    val defaultFlags: Int = 0
  }
}
