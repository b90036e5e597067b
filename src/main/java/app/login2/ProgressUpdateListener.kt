/*
 * On every animation frame, it writes back the fixed progress value given at construction, so the
 * bar stays put while other properties animate.
 */
package app.login2

import android.animation.ValueAnimator

/**
 * While the finished bar fades out, keeps it at the progress it reached.
 */
class ProgressUpdateListener(private val state: PageState, private val progress: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        state.progressBar.progress = progress
    }
}
