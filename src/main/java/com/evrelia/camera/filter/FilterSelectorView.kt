/*
 * Shows a horizontal strip of filter thumbnails and reports the filter the user picks. At
 * construction it inflates layout_filter_selector and pairs each entry of FilterOrder.types with
 * the icon and name at the same index of two resource arrays. It then installs a FilterAdapter
 * over the result. The adapter holds the chosen position and FilterType. Its selection callback
 * redraws the old and new rows, then passes position and type to the function set through
 * setOnItemClickListener; while none is set, only the highlight moves.
 */
package com.evrelia.camera.filter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.FilterOrder
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ItemFilterBinding
import com.melody.opengl.camerax.filters.FilterType
import app.filter.FilterClickListener
import app.filter.FilterItem
import app.picker.ui.DensityUtils

class FilterSelectorView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs, -1) {

    val recyclerView: RecyclerView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_filter_selector, this)
        // Throws at construction if layout_filter_selector has no rv_filter.
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_filter)!!
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Icons, names and FilterOrder.types are matched by index. list_filter must have at least as many
        // entries as FilterOrder.types, or filterImagesName[index] throws. A missing icon entry yields resource
        // id 0.
        val filterImages = recyclerView.resources.obtainTypedArray(R.array.list_filter_icon)
        val filterImagesName = recyclerView.resources.getStringArray(R.array.list_filter)

        // Spacing in dp: the first item gets 16 on the left and later items 13, and the last item
        // also gets 16 on the right. With three items that gives left offsets 16, 13, 13 and 16 at
        // the far right end.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildLayoutPosition(view)
                if (position > 0) {
                    outRect.left = DensityUtils.dpToPx(this@FilterSelectorView.context, 13f)
                } else {
                    outRect.left = DensityUtils.dpToPx(this@FilterSelectorView.context, 16f)
                }

                // Checked apart from the left offset, so a single item gets 16 on both sides.
                if (parent.getChildLayoutPosition(view) == state.itemCount - 1) {
                    outRect.right = DensityUtils.dpToPx(this@FilterSelectorView.context, 16f)
                }
            }
        })

        val items = FilterOrder.types.mapIndexed { index, filterType ->
            FilterItem(
                filterType,
                filterImages.getResourceId(index, 0),
                filterImagesName[index],
            )
        }

        // Recycled only after mapIndexed has read every icon id, because reading a recycled
        // TypedArray throws.
        filterImages.recycle()
        recyclerView.adapter = FilterAdapter(ArrayList(items))
    }

    class FilterAdapter(
        list: ArrayList<FilterItem>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: List<FilterItem> = list
        /**
         * The row marker follows selectedType by value; selectedPosition only tells onSelect which
         * row to redraw, so the two must change together.
         */
        var selectedPosition = 0
        var selectedType: FilterType = FilterType.NONE
        var onItemClick: ((Int, FilterType) -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return FilterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_filter,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            // Each bind builds a new onSelect and a new FilterClickListener, so the selectedType
            // given to the listener is the value at bind time, refreshed whenever
            // notifyItemChanged rebinds the row.
            val item = items[position]
            // Order matters: the old selectedPosition is redrawn before it is overwritten, which
            // clears its marker. The new row is redrawn so it shows one, and only then does the
            // outer callback fire.
            val onSelect: (Int, FilterType) -> Unit = { itemPosition, type ->
                selectedType = type
                // 取消选择之前选中的条目
                notifyItemChanged(selectedPosition)
                // 选中当前条目
                notifyItemChanged(itemPosition)
                selectedPosition = itemPosition
                // 调用 onItemClick 回调
                onItemClick?.invoke(itemPosition, type)
            }
            (holder as FilterViewHolder).binding.apply {
                // 设置图标
                thumbImage.setImageResource(item.iconRes)
                // 设置名称
                nameText.setText(item.name)
                // 根据选择状态更新 UI
                selectedImage.visibility =
                    if (item.filterType == selectedType) View.VISIBLE else View.GONE

                // 处理点击事件
                holder.view.setOnClickListener(
                    FilterClickListener(
                        position,
                        selectedType,
                        item,
                        onSelect
                    )
                )
            }
        }

    }

    class FilterViewHolder(
        val view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder and reused across rebinds.
         */
        val binding = ItemFilterBinding.bind(view)
    }

    /**
     * 通过此方法，设置点击监听器
     * @param listener 点击监听器，传递点击的位置
     */
    public fun setOnItemClickListener(listener: (Int, FilterType) -> Unit) {
        // The nullable cast makes this a no-op when no adapter is set, but it throws
        // ClassCastException if another adapter type was installed.
        val adapter = recyclerView.adapter as FilterAdapter?
        adapter?.onItemClick = listener
    }
}
