/*
 * Keeps process-wide mutable state for the one-key phone login flow, shared by whatever code sets
 * and reads it. Nothing here orders the assignments, so readers must handle the nullable fields
 * being unset.
 */
package app.login.ui

import app.identity.AuthHelper
import app.login2.LoadingDialog
import app.login2.OneKeyUiBean
import app.login2.OneKeyUiConfigurator
import app.ui.util.DeviceUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import login.OneKeyUiLayout

object PhoneLoginUi {
    var loginConfig: OneKeyUiConfigurator? = null
    var envCheckListener: AuthHelper? = null
    var authHelper: PhoneNumberAuthHelper? = null
    var verifyToken: String? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Starts with the bundled one-key style (its colours are read before the page uses them) and
     * the bundled layouts (-1) until a real spec is assigned.
     */
    var oneKeyUiLayout: OneKeyUiLayout = OneKeyUiLayout(R.style.PlOneKeyLoginStyle, -1, -1)

    /**
     * Built once, when the object first loads, from the login module's application resources. The
     * strings and drawables are not rebuilt if the locale or configuration changes later.
     */
    val uiStrings = OneKeyUiBean(
        DeviceUtils.getString2(R.string.str_pl_str_protocol),
        DeviceUtils.getString2(R.string.str_pl_privacy_policy),
        DeviceUtils.getString2(R.string.str_pl_phone_one_key_login),
        DeviceUtils.getString2(R.string.str_pl_code_login_title),
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login),
        DeviceUtils.getString2(R.string.str_pl_verify_dialog_title),
        DeviceUtils.getString2(R.string.str_pl_one_key_login_agree),
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.pl_shape_second_dialog_cancel_bg),
        DeviceUtils.getString2(R.string.str_pl_one_key_login_cancel),
    )

    /**
     * Plain flags with no synchronization; both start false.
     */
    var showAliLogin = false
    var loading = false
}
