package jy.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R

/**
 * Views of the SMS login page (activity_pl_note_login): dimming mask and the bottom sheet that
 * holds the navigation host.
 */
class PlNoteLoginBinding(
    private val rootView: FrameLayout,
    val mask: View,
    val sheet: ViewGroup
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PlNoteLoginBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlNoteLoginBinding {
            val root = inflater.inflate(R.layout.activity_pl_note_login, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PlNoteLoginBinding {
            var id = R.id.mask
            val mask = ViewBindings.findChildViewById<View>(rootView, id)
            if (mask != null) {
                id = R.id.sheet
                val sheet = ViewBindings.findChildViewById<ViewGroup>(rootView, id)
                if (sheet != null) {
                    return PlNoteLoginBinding(rootView as FrameLayout, mask, sheet)
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
