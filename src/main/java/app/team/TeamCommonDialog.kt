/*
 * Builds a reusable team dialog from an inflated layout, binding six child views by ID and
 * throwing as soon as any of them is missing. Construction sets the window flags, installs the
 * content view, fixes the root width and gives the close icon and the cancel button a closing
 * listener. Callers then use the setters to show or hide text, add custom content and attach a
 * confirm handler. show returns without showing when the hosting activity is going away, and it
 * swallows a bad window token.
 */
package app.team

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.main.listeners.CloseClickListener
import app.picker.ui.DensityUtils
import com.evrelia.camera.R
import com.evrelia.camera.databinding.DialogTeamCommonBinding
import config.DebugFlags

open class TeamCommonDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    /**
     * The binding is lazy, but init reads it, so inflation and every ID check happen while the
     * dialog is being constructed.
     */
    val binding: DialogTeamCommonBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_team_common, null, false) as LinearLayoutCompat
        val i = R.id.cancel
        // Each lookup throws NullPointerException with the resource name of the missing ID, so a
        // layout without any one of these views makes the constructor fail.
        val cancelButton = ViewBindings.findChildViewById<TextView>(view, i) ?: run {
            val resName = view.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val i2 = R.id.close
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, i2) ?: run {
            val resName = view.resources.getResourceName(i2)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val i3 = R.id.confirm
        val tvConfirm = ViewBindings.findChildViewById<TextView>(view, i3) ?: run {
            val resName = view.resources.getResourceName(i3)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val i4 = R.id.dialog_content
        val flContainer = ViewBindings.findChildViewById<FrameLayout>(view, i4) ?: run {
            val resName = view.resources.getResourceName(i4)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val i5 = R.id.dialog_desc
        val tvMessage = ViewBindings.findChildViewById<TextView>(view, i5) ?: run {
            val resName = view.resources.getResourceName(i5)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val i6 = R.id.dialog_title
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, i6) ?: run {
            val resName = view.resources.getResourceName(i6)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        DialogTeamCommonBinding(view, cancelButton, ivClose, tvConfirm, flContainer, tvMessage, tvTitle)
    }

    init {
        // These window flags are applied only outside debug runs.
        if (!DebugFlags.isDebug) {
            // FLAG_SECURE keeps the dialog's contents out of screenshots and screen recordings.
            window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // With ADJUST_RESIZE the window shrinks when the soft keyboard opens, so inputs in the
        // custom content stay reachable.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContentView(binding.root)
        // This must follow setContentView, because a view inflated with a null parent has no
        // layout params until it is attached; 266.67 dp comes to about 800 px on a 3x density
        // screen.
        binding.root.layoutParams.width = DensityUtils.dpToPx(context, 266.67f)
        // The close icon and the cancel button each get their own CloseClickListener, both with
        // the same code.
        binding.ivClose.setOnClickListener(CloseClickListener(2, this))
        binding.cancelButton.setOnClickListener(CloseClickListener(2, this))
    }

    /**
     * A null message hides the view, while any non-null value, even an empty string, makes it
     * visible.
     */
    fun setMessage(message: String?) {
        if (message != null) {
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = message
        } else {
            binding.tvMessage.visibility = View.GONE
        }
    }

    /**
     * Uses the same null-hides rule as setMessage, applied to the confirm button.
     */
    fun setConfirmText(confirmText: String?) {
        if (confirmText != null) {
            binding.tvConfirm.text = confirmText
            binding.tvConfirm.visibility = View.VISIBLE
        } else {
            binding.tvConfirm.visibility = View.GONE
        }
    }

    /**
     * Every call adds one more child and never removes earlier ones, so views stack up; a view
     * that already has a parent makes addView throw.
     */
    fun setCustomContent(view: ViewGroup) {
        binding.flContainer.addView(view)
    }

    /**
     * The text goes into tvTitle, the view bound to dialog_title, and follows the same null-hides
     * rule.
     */
    fun setFooterText(footerText: String?) {
        if (footerText != null) {
            binding.tvTitle.text = footerText
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
    }

    /**
     * Nothing here dismisses the dialog on confirm, so the listener must do that itself if it is
     * needed.
     */
    fun setConfirmListener(listener: View.OnClickListener) {
        binding.tvConfirm.setOnClickListener(listener)
    }

    override fun show() {
        val ctx = context
        if (ctx is Activity) {
            // Showing a dialog over a finishing or destroyed activity fails on its window token,
            // so this returns early; contexts that are not activities skip the check.
            if (ctx.isFinishing || ctx.isDestroyed) {
                return
            }
        }
        try {
            // If the token turns out to be invalid anyway, the exception is swallowed and the
            // dialog simply stays hidden.
            super.show()
        } catch (ignored: WindowManager.BadTokenException) {
        }
    }
}
