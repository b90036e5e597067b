package app.report3

import android.content.Context
import report.adapter.FunReportAdapter
import report.adapter.UmengReportAdapter

object ReportManager {
    var appContext: Context? = null
    private lateinit var reportConfig: ReportConfig
    private val channels: MutableList<ReportChannel> by lazy { mutableListOf() }
    var enabled:Boolean=false

    init {
        // Channels receive events in insertion order, so FunReportAdapter runs before
        // UmengReportAdapter.
        channels.apply {
            add(FunReportAdapter())
            add(UmengReportAdapter())
        }

    }

    @JvmStatic
    fun dispatchEvent(
        key: String,
        eventParams: Map<String, String>?,
        eventType: Int,
    ) {
        // Returns silently while appContext is null, so events sent before it is set are dropped.
        val context = (appContext ?: return).applicationContext ?: return
        channels.forEach { channel ->
            if (channel.shouldReport(eventType)) {
                // Only a null map sends a plain event. An empty map still goes through
                // onEventWithParams.
                if (eventParams == null) {
                    channel.onEvent(context, key)
                } else {
                    channel.onEventWithParams(context, key, eventParams)
                }
            }
        }
    }

    fun reportEvent(key:String,params:String,value:String){
        // Wraps the pair as a single-entry map and always uses event type 3.
        dispatchEvent(key, mapOf(params to value),3)
    }

    /**
     * Throws UninitializedPropertyAccessException if reportConfig was never assigned.
     */
    fun getReportConfig(): ReportConfig = reportConfig
}
