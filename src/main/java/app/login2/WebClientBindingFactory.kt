/*
 * Builds PhoneLoginViews for the web client activity by inflating its layout without a parent and
 * resolving each required child by ID. When a child is absent, it throws NullPointerException with
 * the resource name. The root is cast to ConstraintLayout, so the layout's top-level view must be
 * one.
 */
package app.login2

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import jy.login.PhoneLoginViews

class WebClientBindingFactory(private val activity: PhoneLoginWebClientActivity) : () -> PhoneLoginViews {
    override fun invoke(): PhoneLoginViews {
        val root = activity.layoutInflater.inflate(R.layout.activity_pl_web_client, null, false)
        val back = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.back)
            ?: missing(root, R.id.back)
        // place_holder is looked up only to check that it exists; it is not passed into
        // PhoneLoginViews.
        ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.place_holder)
            ?: missing(root, R.id.place_holder)
        val progress = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress)
            ?: missing(root, R.id.progress)
        val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.toolbar)
            ?: missing(root, R.id.toolbar)
        val title = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_web_title)
            ?: missing(root, R.id.tv_web_title)
        val content = ViewBindings.findChildViewById<FrameLayout>(root, R.id.web_content)
            ?: missing(root, R.id.web_content)
        return PhoneLoginViews(root as ConstraintLayout, back, progress, toolbar, title, content)
    }

    /**
     * Returns Nothing, so callers can place it on the right of an elvis and keep a non-null view
     * type.
     */
    private fun missing(root: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
