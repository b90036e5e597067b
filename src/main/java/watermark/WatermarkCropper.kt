/*
 * Keeps the position, size, transform flags and limits of a watermark that moves inside an allowed
 * range. The range and the reference rectangle live in the shared config. setRange updates that
 * range and the minimum size, and clampToRange pulls x and y back inside it.
 */
package watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View

class WatermarkCropper(
    context: Context,
    val contentView: View,
    val config: WatermarkConfig
) {
    var bitmap: Bitmap? = null

    var width = 0f
    var height = 0f

    var scaleX = 0f
    var scaleY = 0f

    var x = 0f
    var y = 0f

    var flipX = false
    var flipY = false

    var locked = false

    var rotation = 0
    var alpha = 0

    var minSize = 10

    var shape: Orientation = Orientation.PORTRAIT

    /**
     * @param range 设置允许显示的有效范围
     */
    fun setRange(range: RectF) {
        config.range.set(range)
        // RectF.set copies the values into config.range; minSize is the range width times
        // rectF.bottom, so a width of 500 with bottom 0.2 gives 100.
        minSize = (config.range.width() * config.rectF.bottom).toInt()
    }

    /**
     * 将位置限制在有效范围内
     */
    fun clampToRange() {
        if (x < config.range.left) {
            x = config.range.left
        }
        if (y < config.range.top) {
            y = config.range.top
        }
        // The right and bottom checks run last and win, so with range 0..100, width 120 and x 10,
        // x ends at -20.
        if (x + width > config.range.right) {
            x = config.range.right - width
        }
        if (y + height > config.range.bottom) {
            y = config.range.bottom - height
        }
    }
}
