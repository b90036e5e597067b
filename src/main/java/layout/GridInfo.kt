package layout

import app.grid.Orientation
import app.layout.ReverseLayoutInfo

/**
 * A grid layout manager's shape: span count, orientation and the directions items are laid out in.
 */
data class GridInfo(val spanCount: Int, val orientation: Orientation, val direction: ReverseLayoutInfo)
