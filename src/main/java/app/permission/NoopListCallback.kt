/*
 * Ignores the list it gets; passed where denials need no handling.
 */
package app.permission

object NoopListCallback : (List<PermissionRequest>) -> Unit {
    override fun invoke(p1: List<PermissionRequest>) {}
}
