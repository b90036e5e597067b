/*
 * Shared state that the progress animator listeners read and reset. finished goes back to false
 * when the fade-out ends.
 */
package app.login2

import android.view.View
import android.widget.ProgressBar

/**
 * Loading state of the agreement web page: its progress bar and whether loading has finished.
 */
class PageState(progress: ProgressBar?) {
    val progressBar: ProgressBar = progress!!
    val loadingView: View? = progress
    var finished: Boolean = false
    var callbacks: MutableList<Any>? = ArrayList()
    var tasks: MutableList<Any>? = ArrayList()
}
