/*
 * Binds a fixed list of MarkItem entries to grid cells that show an icon and a label, and forwards
 * a tap on a cell to the onItemClick callback set by the activity.
 */
package com.evrelia.camera.watermark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ItemMarkListBinding
import watermark.callback.MarkItem

class MarkListAdapter(
    private val items: List<MarkItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While null, taps do nothing. It is read at click time, so setting it after the cells are
     * bound still takes effect.
     */
    var onItemClick: ((MarkItem) -> Unit)? = null

    class WatermarkHolder(item: View) : RecyclerView.ViewHolder(item) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WatermarkHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_mark_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A binding is created from the holder's view on each bind instead of being kept in the
        // holder.
        val viewBinding = ItemMarkListBinding.bind(holder.itemView)
        val context = holder.itemView.context
        val item = items[position]

        // Replaced on every bind, so a recycled view reports the item now at this position, not
        // the one it showed before.
        viewBinding.root.setOnClickListener {
            onItemClick?.invoke(item)
        }
        viewBinding.icon.setImageResource(item.iconRes)
        viewBinding.name.text = context.getString(item.labelRes)
    }


}
