package app.main.callbacks

import app.permission.PermissionRequester

/**
 * Maps the requested permission groups to the id of a message string.
 */
object PermissionStringResolver : (List<List<String>>) -> Int {
    override fun invoke(permissionGroups: List<List<String>>): Int {
        val flatPermissions = permissionGroups.flatten()
        // Matching is list equality on the flattened order, so camera followed by audio matches,
        // but audio followed by camera gets the default.
        return when (flatPermissions) {
            PermissionRequester.cameraPermissions -> 2131951850
            PermissionRequester.audioPermissions -> 2131951838
            PermissionRequester.storagePermissions -> 2131952035
            PermissionRequester.cameraPermissions + PermissionRequester.audioPermissions -> 2131951846
            PermissionRequester.cameraPermissions + PermissionRequester.storagePermissions -> 2131951851
            PermissionRequester.audioPermissions + PermissionRequester.storagePermissions -> 2131951839
            else -> 2131951847
        }
    }
}
