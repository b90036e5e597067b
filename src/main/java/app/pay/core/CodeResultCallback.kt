/*
 * Extends WxLoginListener with a suspend call that receives the authorization code string.
 */
package app.pay.core

/** 接收微信授权 code 的登录回调（在协程中处理 code） */
interface CodeResultCallback : WxLoginListener {
    suspend fun onCode(code: String)
}
