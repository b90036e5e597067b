/*
 * Sorts the requested permissions into ordinary and special sets for PermissionX and wraps both
 * sets in a PermissionBuilder. Background location and notification permissions are moved to the
 * ordinary set when the device and target SDK allow a plain runtime request.
 */
package app.permission2

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder

class PermissionChecker(private val activity: FragmentActivity) {
    /**
     * 拆分普通权限和需要特殊处理的权限
     */
    fun splitPermissions(permissions: List<String>): PermissionBuilder {
        // LinkedHashSet keeps the request order and drops duplicates.
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()

        val currentSdkInt = Build.VERSION.SDK_INT
        val targetSdkVersion = activity.applicationInfo.targetSdkVersion

        for (permission in permissions) {
            if (permission in allSpecialPermissions) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }

        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // Background location is moved only on API 29, or on API 30 with a target below 30. On
            // other versions it stays special.
            if (currentSdkInt == Build.VERSION_CODES.Q ||
                (currentSdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)
            ) {
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }

        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            // Both the device and the target must be API 33 or higher. For example, device 33 with
            // target 32 leaves it special.
            if (currentSdkInt >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
                normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Only builds the request; nothing is asked of the user here.
        return PermissionBuilder(activity, null, normalPermissions, specialPermissions)
    }
}
