package login

/**
 * Login events for the host app (set with PhoneLoginHelper.setLoginCallBack). type is
 * "one_key_login" or "sms_login"; every method has an empty default so a host overrides only the
 * events it uses.
 */
interface LoginCallback {
    /** The SMS page opened; type is how: "dire_open" or "one_login_open". */
    fun onCodeLogin(type: String) {}

    /** The carrier's one-key page is shown. */
    fun onOneKeyLogin() {}

    /** The carrier SDK failed before its page was shown. */
    fun onAliResult(aliCode: String, aliMsg: String) {}

    fun onLoginStart(type: String) {}

    fun onLoginSuccess(type: String) {}

    /** reason is the server's messageInfo, or "net_err" when no answer came. */
    fun onLoginFailed(type: String, code: String, reason: String, msg: String) {}

    fun onLoginFailed(code: String, reason: String, msg: String) {}

    /** The user asked for the other login method from the SMS page. */
    fun onSwitchLogin(type: String) {}

    fun onVerifyPageShown() {}

    fun onVerifyCodeSent() {}

    fun onVerifyCodeFail(code: String, reason: String, msg: String) {}

    fun onCancel() {}

    fun onDismiss() {}
}
