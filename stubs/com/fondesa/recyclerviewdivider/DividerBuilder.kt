// Stand-in for com.fondesa:recycler-view-divider (not served by any registry): only the builder
// calls the app makes - a coloured line with insets between rows, or empty space between cells.
package com.fondesa.recyclerviewdivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun Context.dividerBuilder(): DividerBuilder = DividerBuilder(this)

class DividerBuilder(private val context: Context) {
    // Colour 0 (transparent) and 1 px are this stub's defaults; the library, when no colour or
    // drawable is set, takes its divider from the theme's android:listDivider drawable.
    private var color = 0
    private var space = false
    private var size = 1
    private var insetStart = 0
    private var insetEnd = 0

    fun colorRes(colorRes: Int) = apply { color = ContextCompat.getColor(context, colorRes) }
    fun asSpace() = apply { space = true }
    fun size(size: Int, unit: Int = TypedValue.COMPLEX_UNIT_PX) = apply {
        this.size = TypedValue.applyDimension(unit, size.toFloat(), context.resources.displayMetrics).toInt()
    }
    fun insets(start: Int, end: Int) = apply { insetStart = start; insetEnd = end }
    fun build(): BaseDividerItemDecoration = BaseDividerItemDecoration(color, space, size, insetStart, insetEnd)
}

open class BaseDividerItemDecoration(
    private val color: Int,
    private val space: Boolean,
    private val size: Int,
    private val insetStart: Int,
    private val insetEnd: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = this@BaseDividerItemDecoration.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val grid = parent.layoutManager as? GridLayoutManager
        if (grid != null) {
            // space on every side between cells, and around the grid
            val spans = grid.spanCount
            val column = position % spans
            outRect.left = size - column * size / spans
            outRect.right = (column + 1) * size / spans
            if (position < spans) outRect.top = size
            outRect.bottom = size
        } else if (position in 0 until count - 1) {
            outRect.bottom = size
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (space) return
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            c.drawRect(
                (parent.paddingLeft + insetStart).toFloat(), top,
                (parent.width - parent.paddingRight - insetEnd).toFloat(), top + size, paint
            )
        }
    }
}
