package login

/**
 *用户协议和隐私政策跳转参数实体类
 */
data class ProtocolParams(
    val userProtocolUrl: String,
    val privacyProtocolUrl: String,
)
