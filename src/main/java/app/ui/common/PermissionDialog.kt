/*
 * A dialog that asks the user for a permission. At init it takes its content from the lazily built
 * binding, sets the width to 266.67 dp, and formats the message from the given string resource and
 * the app name. A tap on the title view runs the kind-0 action, which calls the redirect action if
 * there is one and then dismisses the dialog.
 */
package app.ui.common

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.picker.ui.DensityUtils
import com.evrelia.camera.R
import config.DebugFlags
import app.permission.SettingsRedirectAction
import com.evrelia.camera.databinding.DialogPermissionBinding

class PermissionDialog constructor(
    context: FragmentActivity,
    redirectAction: SettingsRedirectAction?,
    messageRes: Int
) : Dialog(context, R.style.PermissionDialogStyle) {
    val binding: Lazy<DialogPermissionBinding> = lazy(PermissionBindingInitializer(this))

    interface OnConfirmListener {
        fun onConfirm()
    }

    init {
        // FLAG_SECURE outside debug builds
        if (!DebugFlags.isDebug) {
            // A secure window can't be captured in screenshots or shown on non-secure displays.
            getWindow()?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(this.binding.value.rootLayout)
        this.binding.value.rootLayout.getLayoutParams().width = DensityUtils.dpToPx(context, 266.67f)
        this.binding.value.messageText.text = context.getString(messageRes, context.getString(R.string.mzsyxj_app_app_name))
        val textView = this.binding.value.titleText
        val clickListener = ActionClickListener(0, redirectAction, this)
        textView.setOnClickListener(clickListener)
    }

    override fun show() {
        val context = getContext()
        if (context is Activity) {
            if (context.isFinishing() || context.isDestroyed()) {
                return
            }
        }
        // Showing can still fail when the window token is stale; the error is swallowed and the
        // dialog stays hidden.
        try {
            super.show()
        } catch (exception: WindowManager.BadTokenException) {
        }
    }
}
