package app.pay.core

import app.env.Environment

/**
 * 支付SDK配置
 * @property logEnable 是否开启日志打印
 * @property environment 运行环境
 * @property initAntiFraud 是否开启反作弊
 * @property uiBridge UI桥接接口
 * @property pushConfig 推送配置
 * @property deviceToken 设备推送 token
 */
data class PayConfig(
    val logEnable: Boolean = false,
    val environment: Environment? = DefaultInstanceHolder.DEFAULT_ENVIRONMENT,
    val initAntiFraud: Boolean = true,
    val uiBridge: UIBridge? = null,
    val pushConfig: PushConfig? = null,
    val deviceToken: String? = null,
    val appVersionName: String? = null
)
