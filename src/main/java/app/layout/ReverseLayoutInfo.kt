/*
 * A value type pairing a horizontal and a vertical direction; data class equality compares both.
 */
package app.layout

/**
 * The directions a layout manager places its items in, horizontally and vertically.
 */
data class ReverseLayoutInfo(val horizontal: HorizontalDirection, val vertical: VerticalDirection) {
    enum class HorizontalDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT }
    enum class VerticalDirection { TOP_TO_BOTTOM, BOTTOM_TO_TOP }
}
