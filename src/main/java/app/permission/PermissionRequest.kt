/*
 * Pairs a permission list with grant and deny callbacks. Equality and hash use the list only, so
 * requests with the same list but different callbacks count as duplicates.
 */
package app.permission

class PermissionRequest(
    val permissions: List<String>,
    val onGrant: () -> Unit = DefaultGrantAction,
    val onDeny: () -> Unit = DefaultDenyAction
) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is PermissionRequest) return false
        return permissions == other.permissions
    }

    override fun hashCode() = permissions.hashCode()

    override fun toString() =
        "PermissionRequest(permission=$permissions, onGrant=$onGrant, onDeny=$onDeny)"
}
