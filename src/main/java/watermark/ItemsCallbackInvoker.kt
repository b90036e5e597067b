/*
 * Sends the whole item list to an optional modification callback.
 */
package watermark

class ItemsCallbackInvoker(
    private val items: List<EditItem>,
    private val callback: ((List<EditItem>) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(items)
    }
}
