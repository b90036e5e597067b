/*
 * Shows a non-cancelable dialog holding only a tinted image that spins. The spin starts in onStart
 * and stops in onStop. A 30-second self-dismiss is scheduled on the shared main handler at each
 * start and removed at stop.
 */
package app.pay.core

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.tools.pay.R

/**
 * 加载对话框，显示旋转动画，用于支付过程的遮罩提示。
 *
 * @param context 上下文，通常为 Activity
 */
class LoadingDialog(context: Context) : DismissableDialog(context) {
    companion object { const val NO_WINDOW_ANIMATIONS = 0 }
    // 使用 ImageView 显示旋转动画
    private val imageView = ImageView(context).apply {
        setImageResource(R.drawable.pay_sdk_loading)
        setColorFilter(ContextCompat.getColor(context, R.color.pay_color_primary))
    }

    // 创建旋转动画
    private val rotationAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f).apply {
        // One full turn every 2000 ms, with a linear interpolator and endless restarts, so the
        // speed stays constant.
        duration = 2000L
        interpolator = LinearInterpolator()
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
    }

    init {
        setContentView(imageView)
        window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A ColorDrawable with no color replaces the default window background, leaving only
            // the image visible.
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(NO_WINDOW_ANIMATIONS)
        }
        // Neither back press nor an outside touch closes it, so only dismiss or the timeout does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        rotationAnimator.start()
        // Removing the callback before posting keeps a single pending timeout even if the dialog
        // starts several times.
        MainThreadHolder.mainHandler.removeCallbacks(hideTimeoutTask)
        MainThreadHolder.mainHandler.postDelayed(hideTimeoutTask, 30000)
    }

    override fun onStop() {
        super.onStop()
        rotationAnimator.cancel()
        // Removing the callback on stop keeps an old timeout from dismissing a later show.
        MainThreadHolder.mainHandler.removeCallbacks(hideTimeoutTask)
    }

    // 超时后自动关闭的任务
    private val hideTimeoutTask = Runnable { dismiss() }
}
