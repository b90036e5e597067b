/*
 * Does nothing when invoked; a shared no-argument callback.
 */
package app.permission

object NoopAction : () -> Unit {
    override fun invoke() {}
}
