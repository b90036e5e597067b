/*
 * Adapts an edit-item click into the open-edit callback.
 */
package watermark

import app.watermark.PropertyType

class ItemTextInvoker(
    private val callback: (PropertyType, String, Boolean) -> Unit
) : (EditItem) -> Unit {
    /**
     * Only the text after the first full-width colon is passed, so "Place：Park" gives "Park"; with
     * no colon, indexOf gives -1 and the whole text passes.
     */
    override fun invoke(item: EditItem) =
        callback(item.type, item.text.substring(item.text.indexOf("：") + 1), item.isModified)
}
