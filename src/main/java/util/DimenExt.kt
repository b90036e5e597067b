package util

import android.content.Context

/** dp 转像素（四舍五入） */
fun Context.dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
