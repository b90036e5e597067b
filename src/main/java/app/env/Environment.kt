/*
 * A two-value enum that selects the debug or release mode of the payment service.
 */
package app.env

/** 支付服务运行环境 */
enum class Environment {
    DEBUG,
    RELEASE
}
