/*
 * Groups unrelated helpers in one object: lazy setup of a shared ReportClient, a divider-skip rule
 * for grids, a sentinel marker, a state assertion and debug-only logging gated by SdkState.
 */
package app.report

import android.content.Context
import android.util.Log
import app.grid.GridDivider
import app.grid.GridLayout
import app.report2.SdkState
import com.google.gson.internal.ReportClient
import coroutine.internal.ResumeMarker

/**
 * 日志上报 工具类
 */
object FunReportLogger : DividerRule {

    /**
     * Returns null without a context. Otherwise the shared ReportClient is created once, and its
     * ReportConfig is built under a class lock so only one config exists.
     */
    @JvmStatic
    fun getInstance(context: Context?, appId: String?): ReportClient? {
        if (context == null) return null
        if (ReportClient.instance == null) {
            val config = synchronized(ReportConfig::class.java) {
                if (ReportConfig.instance == null) {
                    // The appId of the first call wins; later calls with a different appId reuse
                    // the first config.
                    ReportConfig.instance =
                        ReportConfig(context, appId)
                }
                ReportConfig.instance
            }
            ReportClient.sharedConfig = config
            ReportClient.instance = ReportClient()
        }
        return ReportClient.instance
    }

    /**
     * 是否跳过Item
     */
    override fun shouldSkip(divider: GridDivider, grid: GridLayout): Boolean {
        // Both orientations reduce to the same test: a divider is skipped only when it is none of
        // first, last, head or tail. Orientation changes only the order of the checks; for
        // example, a vertical first divider returns false at once.
        val isEdge =
            if (divider.layout.orientation.isVertical()) divider.isFirst() else divider.isLast()
        if (isEdge) return false
        val layout = divider.layout
        val notHead =
            if (layout.orientation.isVertical()) !divider.isHead() else !divider.isTail()
        return notHead && when {
            layout.orientation.isVertical() -> !divider.isLast() && !divider.isTail()
            else -> !divider.isFirst() && !divider.isHead()
        }
    }

    /**
     * 条件不满足标记
     */
    @JvmField
    val CONDITION_FALSE = ResumeMarker("CONDITION_FALSE")

    @JvmStatic
    fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
        if (!expression) {
            // The message is formatted only on failure, so passing checks pay no formatting cost.
            throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
        }
    }

    /**
     * 测试输出
     */
    @JvmStatic
    fun logDebug(msg: String) {
        // Nothing is logged unless SdkState reports debug.
        if (SdkState.isDebug()) {
            Log.d("FunReportSdk", msg)
        }
    }

    @JvmStatic
    fun logDebugAll(vararg msgs: Any?) {
        if (SdkState.isDebug()) {
            val sb = StringBuilder()
            // Each argument is followed by a space, so the line ends with a trailing space, and
            // null arguments appear as "null".
            msgs.forEach { sb.append(it).append(" ") }
            Log.d("FunReportSdk", sb.toString())
        }
    }
}
