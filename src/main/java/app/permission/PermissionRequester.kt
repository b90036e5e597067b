/*
 * Requests runtime permissions in groups, each with its own callbacks. Every entry point builds a
 * fresh requester, adds the requests to pendingRequests without duplicates, flattens their
 * permissions into one PermissionChecker builder and lets GrantResultHandler report the outcome.
 * The dialog variants show a PermissionDialog whose confirm action, SettingsRedirectAction, either
 * asks again or opens the app's settings.
 */
package app.permission

import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.permission2.PermissionChecker
import app.ui.common.PermissionDialog
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.product.base.BaseTranslateStatusBarActivity

class PermissionRequester(val permissionMediator: PermissionChecker) {

    companion object {

        val cameraPermissions = listOf(
            "android.permission.CAMERA"
        )

        val locationPermissions = listOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"
        )

        /**
         * From Android 10 the list is empty; hasPermissions and GrantResultHandler both treat an
         * empty request as granted.
         */
        val storagePermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) emptyList()
            else listOf("android.permission.WRITE_EXTERNAL_STORAGE")

        /**
         * Android 13 and later ask for READ_MEDIA_IMAGES, older versions for
         * READ_EXTERNAL_STORAGE.
         */
        val mediaPermissions =
            listOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE")

        val audioPermissions = listOf("android.permission.RECORD_AUDIO")

        fun requestPermissions(
            activity: FragmentActivity,
            requests: List<PermissionRequest>,
            onAllGrant: () -> Unit,
            onAnyDeny: (ArrayList<PermissionRequest>) -> Unit
        ) {
            PermissionRequester(PermissionChecker(activity)).apply {
                requests.forEach {
                    // Duplicates are judged by permission list alone, so the first request keeps
                    // its callbacks and later ones with the same list are dropped.
                    if (!pendingRequests.contains(it)) {
                        pendingRequests.add(it)
                    }
                }
                // A permission shared by two requests appears twice in this flattened list.
                val builder = permissionMediator.splitPermissions(pendingRequests.toList().flatMap { it.permissions })
                // No rationale from PermissionX: a denial goes to onAnyDeny, where the caller explains.
                builder.explainReasonCallback = ExplainReasonCallback { _, _ -> }
                builder.request(GrantResultHandler(this, onAllGrant, onAnyDeny))
            }
        }

        fun requestMissingPermissions(
            activity: FragmentActivity,
            requests: List<PermissionRequest>,
            onAllGrant: () -> Unit,
            onGetDialogTitleByDeniedPermissions: (List<List<String>>) -> Int
        ) {
            val missing = ArrayList<PermissionRequest>()
            requests.forEach {
                // Requests already held are left out, so the dialog names only what is still
                // missing.
                if (!hasPermissions(activity, it.permissions)) {
                    missing.add(it)
                }
            }
            // With everything held it still runs requestPermissions so the grant callbacks fire,
            // ignoring denials; otherwise the dialog appears before any system prompt.
            if (missing.isEmpty()) {
                requestPermissions(activity, requests, onAllGrant, NoopListCallback)
            } else {
                val permissions = missing.map { it.permissions }
                val title = onGetDialogTitleByDeniedPermissions.invoke(permissions)
                PermissionDialog(
                    activity,
                    SettingsRedirectAction(
                        missing,
                        activity,
                        onAllGrant
                    ),
                    title
                ).show()
            }
        }

        fun requestWithDialog(
            activity: FragmentActivity,
            requests: List<PermissionRequest>,
            onAllGrant: () -> Unit,
            onGetDialogTitleByDeniedPermissions: (List<List<String>>) -> Int
        ) {
            // Only requests denied in this round reach the dialog, whose title comes from their
            // permission lists.
            requestPermissions(activity, requests, onAllGrant, { deniedRequests ->
                val permissions = deniedRequests.map { it.permissions }
                val title = onGetDialogTitleByDeniedPermissions.invoke(permissions)
                PermissionDialog(
                    activity,
                    SettingsRedirectAction(
                        deniedRequests,
                        activity,
                        onAllGrant
                    ),
                    title
                ).show()
            })
        }

        fun requestWithTitle(
            activity: BaseTranslateStatusBarActivity,
            requests: List<PermissionRequest>,
            onGetDialogTitleByDeniedPermissions: (List<List<String>>) -> Int
        ) {
            // A full grant here ends in FallbackGrantAction, which does nothing.
            requestWithDialog(activity, requests, FallbackGrantAction, onGetDialogTitleByDeniedPermissions)
        }

        fun hasPermissions(context: Context, permissions: List<String>): Boolean {
            // Below Android 6.0 permissions are granted at install, so the answer is true; an
            // empty list also gives true.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissions.all { permissions.isEmpty() || PermissionX.isGranted(context, it) }
            } else {
                true
            }
        }
    }

    /**
     * Filled by the companion functions before the request runs and read back by
     * GrantResultHandler when the result arrives.
     */
    val pendingRequests = ArrayList<PermissionRequest>()

}
