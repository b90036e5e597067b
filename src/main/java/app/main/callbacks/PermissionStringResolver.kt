/*
 * Chooses the explanation string for a permission request based on which permission groups it
 * contains.
 */
package app.main.callbacks

import app.permission.PermissionRequester
import com.evrelia.camera.R

object PermissionStringResolver : (List<List<String>>) -> Int {
    override fun invoke(permissionGroups: List<List<String>>): Int {
        // The groups are flattened and compared by list equality, so order counts and the first
        // matching branch wins. Camera then audio gives the camera-audio string. Audio then camera
        // matches no pair and, like any other list, returns the combined fallback.
        val flatPermissions = permissionGroups.flatten()
        return when (flatPermissions) {
            PermissionRequester.cameraPermissions -> R.string.mzsyxj_app_camera_permission_info
            PermissionRequester.audioPermissions -> R.string.mzsyxj_app_audio_permission_info
            PermissionRequester.storagePermissions -> R.string.mzsyxj_app_write_permission_info
            PermissionRequester.cameraPermissions + PermissionRequester.audioPermissions -> R.string.mzsyxj_app_camera_audio_permission_info
            PermissionRequester.cameraPermissions + PermissionRequester.storagePermissions -> R.string.mzsyxj_app_camera_write_permission_info
            PermissionRequester.audioPermissions + PermissionRequester.storagePermissions -> R.string.mzsyxj_app_audio_write_permission_info
            else -> R.string.mzsyxj_app_camera_audio_write_permission_info
        }
    }
}
