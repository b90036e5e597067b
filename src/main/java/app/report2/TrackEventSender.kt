package app.report2

import android.app.Application
import app.permission.PermissionRequest
import com.permissionx.guolindev.request.ChainTask
import org.json.JSONArray

/**
 * 单次事件数据上报请求包装器
 *
 * 向服务端的 /adtrack 接口发送单条事件数据。
 */
class TrackEventSender : ResultListener {
    // 事件 key
    private val key: Any?
    // 事件附加数据
    private val extras: Any?

    /**
     * 单条事件包装
     * @param key 事件 key
     * @param extras 附加数据，可为 null
     */
    constructor(key: String, extras: Map<*, *>?) {
        this.key = key
        this.extras = extras
    }

    // 以权限请求与任务链构造
    constructor(pb: PermissionRequest, chainTask: ChainTask) {
        this.key = pb
        this.extras = chainTask
    }

    /**
     * key must be a String and extras a Map or null, otherwise the casts throw.
     */
    override fun onResult(service: Any?) {
        val status = service as Int?

        val safeEventType = key as String
        val safeExtras = extras as Map<*, *>?

        // 打包上报 JSON
        val eventJsonArray = ArrayList<Any>()
        val eventDataMap = HashMap<String, Any?>()
        eventDataMap["key"] = safeEventType
        // The timestamp is taken when the event is sent, not when the sender was built.
        eventDataMap["ts"] = System.currentTimeMillis()
        // When extras is null, the ext field is left out entirely.
        if (safeExtras != null) {
            eventDataMap["ext"] = safeExtras
        }
        eventJsonArray.add(eventDataMap)

        val appCtx: Application = SdkState.application
        // A missing or empty report URL falls back to the default host.
        val baseUrl = SdkState.sessionInfo?.reportUrl?.takeIf { it.isNotEmpty() } ?: "https://tracking.example"
        val finalUrl = ParamsBuilder.buildUrl(appCtx, "$baseUrl/adtrack")
        ReportRequest(finalUrl, JSONArray(eventJsonArray), NoopCallback()).sendAsync()
    }
}
