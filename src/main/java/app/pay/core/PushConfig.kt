package app.pay.core

import app.pay.PushReceiver

/**
 * 推送配置，支持推送消息处理器
 *
 * @property appKey 应用密钥
 * @property messageSecret 消息密钥
 * @property pushMessageHandler 推送消息接收回调
 */
data class PushConfig(
    val appKey: String,
    val messageSecret: String,
    val pushMessageHandler: PushReceiver?
)
