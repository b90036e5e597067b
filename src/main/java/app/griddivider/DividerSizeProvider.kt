/*
 * A single-method contract: given the grid, the divider and its drawable, it returns a thickness
 * in pixels.
 */
package app.griddivider

import android.graphics.drawable.Drawable
import androidx.annotation.Px
import app.grid.GridDivider
import app.grid.GridLayout

/**
 * Gives the thickness in pixels of each divider of a grid.
 */
interface DividerSizeProvider {
    @Px
    fun getSize(grid: GridLayout, divider: GridDivider, dividerDrawable: Drawable): Int
}
