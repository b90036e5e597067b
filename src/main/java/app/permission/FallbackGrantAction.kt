/*
 * Does nothing when invoked; requestWithTitle passes it as the all-granted callback.
 */
package app.permission

object FallbackGrantAction : () -> Unit {
    override fun invoke() {}
}
