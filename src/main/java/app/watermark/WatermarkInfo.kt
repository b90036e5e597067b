package app.watermark

/**
 * A template (style 0..10, see MarkListActivity) with its fields in display order.
 */
data class WatermarkInfo(
    val mode: Int,
    val properties: List<WatermarkProperty>
)
