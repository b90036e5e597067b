/*
 * Does nothing when invoked; the default onDeny of PermissionRequest.
 */
package app.permission

object DefaultDenyAction : () -> Unit {
    override fun invoke() {}
}
