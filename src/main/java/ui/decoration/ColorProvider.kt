/*
 * Each call gets one divider and its grid, so dividers of the same grid can differ in colour.
 */
package ui.decoration

import androidx.annotation.ColorInt
import app.grid.GridDivider
import app.grid.GridLayout

/**
 * Gives the colour of each divider of a grid; null keeps the divider drawable's own colour.
 */
interface ColorProvider {
    /**
     * A non-null result is a packed ARGB value, not a resource id.
     */
    @ColorInt
    fun getColor(divider: GridDivider, grid: GridLayout): Int?
}
