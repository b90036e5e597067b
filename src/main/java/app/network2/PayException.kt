package app.network2

/** 支付、登录或团队接口返回的错误码 */
data class PayException(override val message: String) : RuntimeException(message)
