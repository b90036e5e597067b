/*
 * A plain holder of span count and orientation, plus an orientation enum with two test helpers.
 */
package app.grid

/**
 * A grid of items laid out in lines along [orientation], each line holding up to [spanCount] cells.
 */
class GridLayout(val spanCount: Int, val orientation: Orientation)

enum class Orientation {
    HORIZONTAL, VERTICAL;

    fun isHorizontal(): Boolean = this == HORIZONTAL
    fun isVertical(): Boolean = this == VERTICAL
}
