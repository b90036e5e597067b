package layout

/**
 * A staggered-grid child's span: its span index and whether it spans the whole line.
 */
data class SpanPosition(val index: Int, val fullSpan: Boolean)
