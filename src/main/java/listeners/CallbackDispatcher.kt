/*
 * Handles two Android callbacks in one class, choosing the behavior by the target's type and by
 * kind. As an insets listener, it sets the top margin of the ConstraintLayout in target to the
 * system window's top inset. As an activity-result callback with kind 1, it writes the "poi" extra
 * into MainActivity's location watermark item and presenter. Every other kind ignores the result.
 */
package listeners

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.watermark.PropertyType
import com.evrelia.camera.main.MainActivity
import com.permissionx.guolindev.request.InvisibleFragment

class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?> {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The cast throws ClassCastException if target is not a ConstraintLayout, whatever the
        // kind.
        with(target as ConstraintLayout) {
            (layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    topMargin = insets.systemWindowInsetTop
                }
                .also {
                    // Setting layoutParams again makes the view lay itself out anew, which
                    // changing the margin field alone would not do.
                    layoutParams = it
                }
        }
        return insets
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> with(target as MainActivity) {
                result as ActivityResult
                if (result.resultCode != Activity.RESULT_OK) {
                    return
                }
                val data = result.data;
                if (data == null) {
                    return
                }
                // A missing extra writes an empty string instead of skipping the update.
                val poi = data.getStringExtra("poi") ?: ""
                // The presenter receives the value returned by updateItemText rather than the raw
                // poi, and is skipped when it is null.
                val value = binding.watermarkSuit.updateItemText(PropertyType.Location, poi)
                watermarkPresenter?.updateItem(PropertyType.Location, value, null)
            }

            // PermissionX's own result hand-off: its InvisibleFragment keeps that handling private.
            else -> Unit
        }
    }
}
