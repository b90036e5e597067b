package app.report3

import android.app.Application
import android.content.Context
import report.adapter.FunReportAdapter
import report.adapter.UmengReportAdapter

object ReportManager {
    var appContext: Context? = null
    lateinit var reportConfig: ReportConfig
    val channels: MutableList<ReportChannel> by lazy { mutableListOf() }
    var enabled:Boolean=false
    var isDebugMode: Boolean = false

    init {
        // Channels receive events in insertion order, so FunReportAdapter runs before
        // UmengReportAdapter.
        channels.apply {
            add(FunReportAdapter())
            add(UmengReportAdapter())
        }

    }

    /**
     * Keeps the context and config, turns on event logging when the config asks for it, and hands
     * the config to every channel.
     */
    @JvmStatic
    fun init(application: Application, config: ReportConfig) {
        appContext = application.applicationContext
        reportConfig = config
        isDebugMode = config.logEnable
        enabled = config.logEnable
        channels.forEach { it.initWithConfig(application, config) }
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

    @JvmStatic
    fun reportEvent(key:String,params:String,value:String){
        // Wraps the pair as a single-entry map and always uses event type 3.
        dispatchEvent(key, mapOf(params to value),3)
    }

    /**
     * Throws UninitializedPropertyAccessException if reportConfig was never assigned.
     */
    // The public property's getter already takes the JVM name getReportConfig.
    @JvmName("requireReportConfig")
    fun getReportConfig(): ReportConfig = reportConfig
}
