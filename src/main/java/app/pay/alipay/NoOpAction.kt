/*
 * Callback that does nothing when invoked, for places that require a () -> Unit.
 */
package app.pay.alipay

class NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
