/*
 * Handles confirmation of PermissionDialog. If any request's first permission may still raise the
 * system prompt, because a rationale is due or AppPreferences has no record of asking it, the
 * requests go through PermissionRequester again; otherwise the app's system details screen opens
 * so the user can grant them by hand.
 */
package app.permission

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import settings.AppPreferences
import app.ui.common.PermissionDialog

class SettingsRedirectAction(
    val requests: List<PermissionRequest>,
    val activity: FragmentActivity,
    val onAllGranted: () -> Unit,
) : PermissionDialog.OnConfirmListener {

    @SuppressLint("NewApi")
    override fun onConfirm() {
        // Every request's first-ask flag is cleared, so the checks are mapped before any{}.
        val shouldRequest = requests.filter { it.permissions.isNotEmpty() }.map { request ->
            val perm = request.permissions[0]
            val rationale = activity.shouldShowRequestPermissionRationale(perm)
            val firstAsk = AppPreferences.getInstance(activity).preferences.getBoolean(perm, true)
            // Cleared after reading, so a later confirm depends on the rationale flag alone.
            AppPreferences.getInstance(activity).putBoolean(perm, false)
            rationale || firstAsk
        }.any { it }
        if (shouldRequest) {
            // NoopListCallback means a second denial here shows no further dialog.
            PermissionRequester.requestPermissions(activity, requests, onAllGranted, NoopListCallback)
        } else {
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
