/*
 * Shows each EditItem as one item_watermark_edit row in a RecyclerView. onCreateViewHolder
 * inflates the row and wraps its binding in an EditItemViewHolder, and onBindViewHolder fills it
 * from items[position]. The radio button's listener gets the item, the holder and
 * itemModifyCallback. The row's listener gets EditItemViewHolder.DEFAULT, the item and
 * openEditCallback.
 */
package com.evrelia.camera.watermark.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ItemWatermarkEditBinding
import watermark.ActionClickListener
import watermark.EditItem
import watermark.EditItemClickListener
import watermark.ItemTextInvoker
import watermark.ItemsCallbackInvoker

class EditAdapter(
    list: ArrayList<EditItem>,
    openEditCallback: ItemTextInvoker,
    itemModifyCallback: ItemsCallbackInvoker,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's ArrayList itself, so getItemCount and binding see whatever that list
     * contains at the time.
     */
    val items: List<EditItem> = list
    private val openEditCallback: (EditItem) -> Unit = openEditCallback
    val itemModifyCallback: () -> Unit = itemModifyCallback

    /**
     * The cast holds because onCreateViewHolder only ever returns EditItemViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EditItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_watermark_edit, parent, false)
        val binding = ItemWatermarkEditBinding.bind(layout)
        return EditItemViewHolder(binding)
    }

    private fun EditItemViewHolder.bind(item: EditItem) {
        binding.radioButton.isChecked = item.isShow
        binding.radioButton.setOnClickListener(
            EditItemClickListener(item, this, itemModifyCallback))
        binding.titleText.text = item.text
        binding.previewImage.visibility = if (item.arrowShow) View.VISIBLE else View.INVISIBLE
        itemView.setOnClickListener(
            ActionClickListener(
                EditItemViewHolder.DEFAULT,
                item,
                openEditCallback))
    }

    override fun getItemCount(): Int = items.size
}
