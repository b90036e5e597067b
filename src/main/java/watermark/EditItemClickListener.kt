/*
 * Toggles an item's visibility on click and mirrors it into the row's radio button.
 */
package watermark

import com.evrelia.camera.watermark.ui.EditItemViewHolder

class EditItemClickListener(
    private val item: EditItem,
    private val holder: EditItemViewHolder,
    private val callback: () -> Unit
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        item.isShow = !item.isShow
        holder.binding.radioButton.isChecked = item.isShow
        // The callback runs after the item changes, so it sees the new state.
        callback()
    }
}
