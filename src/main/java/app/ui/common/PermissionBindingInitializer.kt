package app.ui.common

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.evrelia.camera.databinding.DialogPermissionBinding

/**
 * Runs once, on the dialog's first binding access, and inflates the dialog layout.
 */
class PermissionBindingInitializer : Function0<DialogPermissionBinding> {
    val dialog: PermissionDialog

    constructor(dialog: PermissionDialog) {
        this.dialog = dialog
    }

    override fun invoke(): DialogPermissionBinding {
        // Inflated without a parent. The dialog attaches it afterwards through setContentView.
        val view = this.dialog.getLayoutInflater().inflate(2131492944, null as ViewGroup?, false)

        // Each required child is checked in turn. The first one absent aborts inflation with a
        // NullPointerException naming that resource.
        val imageView = ViewBindings.findChildViewById(view, 2131296458) as ImageView?
        if (imageView == null) {
            val missingId = view.getResources().getResourceName(2131296458)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val textView = ViewBindings.findChildViewById(view, 2131296637) as TextView?
        val textView1 = textView
        if (textView == null) {
            val missingId = view.getResources().getResourceName(2131296637)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val textView2 = ViewBindings.findChildViewById(view, 2131297546) as TextView?
        val textView3 = textView2
        if (textView2 == null) {
            val missingId = view.getResources().getResourceName(2131297546)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val textView4 = ViewBindings.findChildViewById(view, 2131297548) as TextView?
        if (textView4 == null) {
            val missingId = view.getResources().getResourceName(2131297548)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // The root view must be a ConstraintLayout, or this cast throws.
        return DialogPermissionBinding(textView1, textView3, view as ConstraintLayout)
    }
}
