package jy.login

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of the agreement web page (activity_pl_web_client); container is its toolbar.
 */
class PhoneLoginViews(
    val rootView: ConstraintLayout,
    val backButton: AppCompatImageView,
    val progressView: ProgressBar,
    val container: ConstraintLayout,
    val titleView: AppCompatTextView,
    val webContainer: FrameLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
