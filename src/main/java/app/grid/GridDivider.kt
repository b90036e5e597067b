package app.grid

/**
 * One divider of a [GridLayout]: [orientation] is the direction it runs, [line] the gap index
 * between lines (0 before the first line, [lineCount] after the last), [cell] the gap index inside
 * a line (0 before the first cell, [cellCount] after the last).
 */
class GridDivider(
    val layout: GridLayout,
    val orientation: Orientation,
    val line: Int,
    val lineCount: Int,
    val cell: Int,
    val cellCount: Int,
) {
    fun isFirst(): Boolean = line == 0
    fun isLast(): Boolean = line == lineCount
    fun isHead(): Boolean = cell == 0
    fun isTail(): Boolean = cell == cellCount
}
