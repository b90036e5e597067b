package app.login2

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * 获取登录参数对象值。
 */
object ParamsValueProvider : () -> Any? {
    override fun invoke(): Any? {
        return PhoneLoginHelper.params.appKey
    }
}
