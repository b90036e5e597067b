/*
 * An animator end hook that puts PageState back to idle. The alpha is restored because the
 * fade-out lowers it, and finished is cleared for the next load.
 */
package app.login2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * After the fade-out the bar is hidden and reset, so the next page load starts from zero.
 */
class ProgressEndListener(private val state: PageState) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        state.progressBar.visibility = View.GONE
        state.progressBar.progress = 0
        state.progressBar.alpha = 1f
        state.finished = false
    }
}
