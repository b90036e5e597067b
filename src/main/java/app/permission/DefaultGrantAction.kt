/*
 * Does nothing when invoked; the default onGrant of PermissionRequest.
 */
package app.permission

object DefaultGrantAction : () -> Unit {
    override fun invoke() {}
}
