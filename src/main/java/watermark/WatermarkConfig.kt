/*
 * Holds watermark scale factors and two rectangles; the short constructor fills fixed scales with
 * changeScale false.
 */
package watermark

import android.graphics.RectF

data class WatermarkConfig(
    val widthScale: Float,
    val aspectScale: Float,
    val bottomPaddingScale: Float,
    val rectF: RectF,
    val range: RectF ,
    val changeScale: Boolean
) {
    constructor(rectF: RectF,range: RectF):this(0.6f, 2.5f, 0.2f,rectF,range,false)
}
