package app.pay.core

import app.report2.EventTracker as EventReporter

/**
 * 事件追踪器，用于记录支付相关事件。
 *
 * 封装 [EventReporter] 的调用，自动添加默认参数（如货币类型），
 * 并将事件发送到上报模块。
 */
internal object EventTracker {
    /**
     * 记录支付事件。
     *
     * @param eventKey 事件键，如 "pay_suc"
     * @param extra 附加的事件参数，可为 null
     */
    fun onEvent(eventKey: String, extra: Map<String, Any>?) {
        // Copies extra into a new map. The amount is always reported as 0.0 in CNY.
        val map = HashMap<String, Any>()
        extra?.let { map.putAll(it) }
        EventReporter.INSTANCE.onPaymentEvent(eventKey, 0.0, EventReporter.Currency.CNY, map)
    }
}
