/*
 * Builds the permission dialog's view binding when it is first needed. It inflates the dialog
 * layout through the dialog's own inflater with no parent, then looks up each required child by
 * its ID. A missing child throws a NullPointerException that names the resource, so a layout
 * without that view fails when the binding is first read. PermissionDialog uses it as its lazy
 * initializer, so it runs once, during that dialog's init.
 */
package app.ui.common

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.evrelia.camera.R
import com.evrelia.camera.databinding.DialogPermissionBinding

class PermissionBindingInitializer : Function0<DialogPermissionBinding> {
    val dialog: PermissionDialog

    constructor(dialog: PermissionDialog) {
        this.dialog = dialog
    }

    override fun invoke(): DialogPermissionBinding {
        val view = this.dialog.getLayoutInflater().inflate(R.layout.dialog_permission, null as ViewGroup?, false)

        val imageView = ViewBindings.findChildViewById(view, R.id.camera_top) as ImageView?
        if (imageView == null) {
            val missingId = view.getResources().getResourceName(R.id.camera_top)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val textView = ViewBindings.findChildViewById(view, R.id.go_permission) as TextView?
        if (textView == null) {
            val missingId = view.getResources().getResourceName(R.id.go_permission)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val textView2 = ViewBindings.findChildViewById(view, R.id.permission_info) as TextView?
        if (textView2 == null) {
            val missingId = view.getResources().getResourceName(R.id.permission_info)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val textView4 = ViewBindings.findChildViewById(view, R.id.permission_title) as TextView?
        if (textView4 == null) {
            val missingId = view.getResources().getResourceName(R.id.permission_title)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // Only the first two text views and the root, cast to ConstraintLayout, go into the
        // binding; the other lookups serve only as presence checks.
        return DialogPermissionBinding(textView, textView2, view as ConstraintLayout)
    }
}
