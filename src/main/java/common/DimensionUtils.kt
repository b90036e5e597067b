package common

import android.content.Context

object DimensionUtils {
    /** dp 转像素（四舍五入） */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
