/*
 * An animator start hook on the shared PageState. The alpha is set back to 1 so the bar is visible
 * even if an earlier fade-out left it transparent.
 */
package app.login2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows the bar when a progress step starts.
 */
class ProgressStartListener(private val state: PageState) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        state.progressBar.visibility = View.VISIBLE
        state.progressBar.alpha = 1f
    }
}
