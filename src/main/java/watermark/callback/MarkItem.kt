package watermark.callback

/** One entry of the template list: its preview icon, its name and the template type it selects. */
data class MarkItem(val iconRes: Int, val labelRes: Int, val watermarkType: Int)
