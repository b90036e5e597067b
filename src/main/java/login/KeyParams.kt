package login

/**
 * 获取初始化Key时的参数
 * @property key 业务方标识Key
 * @property useDebugBaseUrl 是否使用测试环境线上调试使用
 */
data class KeyParams(
    val key: String,
    val useDebugBaseUrl: Boolean
)
