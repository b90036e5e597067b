/*
 * Row holder keeping the item_watermark_edit binding that EditAdapter fills, and the DEFAULT value
 * EditAdapter passes to ActionClickListener.
 */
package com.evrelia.camera.watermark.ui

import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.databinding.ItemWatermarkEditBinding

class EditItemViewHolder(val binding: ItemWatermarkEditBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    companion object{
        const val DEFAULT:Int = 0
    }
}
