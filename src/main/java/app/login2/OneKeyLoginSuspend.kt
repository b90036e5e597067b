/*
 * Sends a one-key login request through PhoneLoginApi, using the package and token from
 * PhoneLoginHelper.params, the platform "android" and the fixed value 7.
 */
package app.login2

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import login.PhoneLoginApi

suspend fun oneKeyLoginSuspend(
    service: PhoneLoginApi,
    body: OneKeyLoginRequestBean
): OneKeyLoginResultBean {
    return service.login(
        PhoneLoginHelper.params.pkg,
        PhoneLoginHelper.params.token,
        "android",
        7,
        body
    )
}
