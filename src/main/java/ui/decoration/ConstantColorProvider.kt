/*
 * Supplies one fixed divider color and ignores which divider and grid ask; a null color is
 * returned as null to every caller.
 */
package ui.decoration

import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import app.grid.GridDivider
import app.grid.GridLayout

/**
 * 始终返回同一个颜色的提供者。
 * [color] 颜色
 */
class ConstantColorProvider(@param:ColorInt @param:VisibleForTesting @get:ColorInt private val color: Int?) :
    ColorProvider {

    @ColorInt
    override fun getColor(divider: GridDivider, grid: GridLayout): Int? {
        return color
    }
}
