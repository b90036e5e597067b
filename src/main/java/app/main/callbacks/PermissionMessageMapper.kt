/*
 * Flattens the permission groups and compares by exact list equality, camera then storage. Any
 * other list, including an empty one, gets the location message.
 */
package app.main.callbacks

import com.evrelia.camera.R
import app.permission.PermissionRequester

object PermissionMessageMapper : (List<List<String>>) -> Int {
    override fun invoke(permissions: List<List<String>>): Int {
        val flat = permissions.flatten()
        return when {
            flat == PermissionRequester.cameraPermissions -> R.string.camera_permission_message
            flat == PermissionRequester.storagePermissions -> R.string.storage_permission_message
            else -> R.string.location_permission_message
        }
    }
}
