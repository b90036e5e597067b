/*
 * A String supplier that returns the login token from PhoneLoginHelper.params on each call.
 */
package app.login2

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * 获取登录参数对象值。
 */
object TokenProvider : () -> String {
    override fun invoke(): String {
        return PhoneLoginHelper.params.token
    }
}
