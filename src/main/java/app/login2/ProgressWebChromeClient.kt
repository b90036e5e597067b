/*
 * Animates the page's progress bar from WebView load events. Updates below 100 tween the bar to
 * the new value, and the first report of 100 sets it full and fades it out over 1.5 s. All state
 * lives in the activity's pageState, whose finished flag stops the fade from starting twice, and
 * nothing happens while pageState is null.
 */
package app.login2

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class ProgressWebChromeClient(
    private val activity: PhoneLoginWebClientActivity
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val state = activity.pageState ?: return
        val progressBar = state.progressBar
        val currentProgress = progressBar.progress
        if (newProgress >= 100 && !state.finished) {
            state.finished = true
            progressBar.progress = newProgress
            val startProgress = progressBar.progress
            ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f).apply {
                duration = 1500L
                interpolator = DecelerateInterpolator()
                addUpdateListener(ProgressUpdateListener(state, startProgress))
                addListener(ProgressEndListener(state))
            }.start()
        } else {
            // This branch also handles reports that arrive after finished is set, such as a second
            // 100, tweening from the current value over 300 ms.
            val animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, newProgress).apply {
                duration = 300L
                interpolator = DecelerateInterpolator()
                addListener(ProgressStartListener(state))
            }
            animator.start()
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
