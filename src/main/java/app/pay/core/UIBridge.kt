package app.pay.core

import android.app.Activity
import android.widget.ImageView
import team.pay.model.SubscribeRecord

/**
 * 外部宿主注入的 UI 回调集合（可选）
 *
 * 注意：Java 调用时只需传递后面的可选参数，不传即为 null。
 */
data class UIBridge @JvmOverloads constructor(
    val loadAvatar: ((ImageView) -> Unit)? = null,
    val showLoading: ((Activity) -> Unit)? = null,
    val hideLoading: ((Activity) -> Unit)? = null,
    val navigator: ((String) -> Unit)? = null,
    val wxHandler: Any? = null,
    val handleRefund: ((Activity, SubscribeRecord) -> Boolean)? = null,
)
