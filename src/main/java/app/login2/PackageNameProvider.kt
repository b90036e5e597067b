package app.login2

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * App包名提供者
 */
val PackageNameProvider: () -> String = {
    PhoneLoginHelper.params.pkg
}
