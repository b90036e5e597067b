/*
 * Flattens the permission groups and picks a string by exact list equality, checking camera then
 * location. Anything else, including an empty list, maps to the storage title.
 */
package app.main.callbacks

import com.evrelia.camera.R
import app.permission.PermissionRequester

object PermissionTitleMapper : (List<List<String>>) -> Int {
    override fun invoke(permissions: List<List<String>>): Int {
        val flat = permissions.flatten()
        return when {
            flat == PermissionRequester.cameraPermissions -> R.string.camera_permission_message
            flat == PermissionRequester.locationPermissions -> R.string.location_permission_title
            else -> R.string.storage_permission_title
        }
    }
}
