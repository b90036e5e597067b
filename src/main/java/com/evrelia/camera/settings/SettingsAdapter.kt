/*
 * Binds settings items to two row layouts in a RecyclerView. getItemViewType returns the ordinal
 * of each item's viewType, and onCreateViewHolder turns ordinal 0 into a text row and anything
 * else into a radio row. onBindViewHolder then hands the item to the holder, which casts it to
 * TextItem or RadioItem. The ordinal mapping and the item classes must agree, or the cast fails
 * with a ClassCastException.
 */
package com.evrelia.camera.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.databinding.ItemSettingsRadioBinding
import com.evrelia.camera.databinding.ItemSettingsTxtBinding
import settingsitems.RadioItem
import settingsitems.RadioItemClickListener
import settingsitems.SettingItemType
import settingsitems.TextItem
import settingsitems.TextItemClickListener

class SettingsAdapter(private val data: List<SettingItemType>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 is the text row, any other type the radio row
        return when (viewType) {
            0 -> {
                TextHolder(ItemSettingsTxtBinding.inflate(inflater, parent, false))
            }
            else -> {
                RadioHolder(ItemSettingsRadioBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SettingsHolder).bind(position, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // This depends on the declaration order of the viewType enum, so reordering its constants
        // changes which layout each item gets.
        return data[position].viewType.ordinal
    }


    abstract class SettingsHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {

        val rootView: View = itemView

        /**
         * T is unchecked, so each subclass casts the item itself.
         */
        abstract fun <T> bind(position: Int, item: T)

    }

    class TextHolder(private val binding: ItemSettingsTxtBinding) : SettingsHolder(binding.root) {

        override fun <T> bind(position: Int, item: T) {
            val item = item as TextItem
            binding.valueText.setText(item.title)
            binding.divider.visibility = if (item.showDivider) View.VISIBLE else View.GONE

            // A new listener on each bind replaces the old one, so a recycled row acts on its
            // current item and position.
            binding.root.setOnClickListener(TextItemClickListener(position,item))
        }

    }

    class RadioHolder(private val binding: ItemSettingsRadioBinding) : SettingsHolder(binding.root) {

        override fun <T> bind(position: Int, item: T) {
            val item = item as RadioItem
            binding.titleText.setText(item.title)
            binding.divider.visibility = if (item.showDivider) View.VISIBLE else View.GONE

            val radioButton = binding.radioButton
            val checked = item.checked
            // Set on every bind, so a recycled button shows this item's state rather than the
            // previous one's.
            radioButton.isChecked = checked

            // Only the radio button takes clicks here, whereas the text row listens on its whole
            // root.
            radioButton.setOnClickListener(RadioItemClickListener(item,position))

        }

    }

}
