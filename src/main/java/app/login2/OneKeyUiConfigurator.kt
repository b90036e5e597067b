/*
 * Prepares the one-key login page's texts, colors and icons, and opens protocol pages from that
 * page. On construction it takes PhoneLoginUi.uiStrings as uiConfig. When a style attribute is
 * configured, it overwrites individual fields with the values that style supplies, and any
 * attribute the style leaves unset keeps the existing value. openProtocolPage strips the protocol
 * bracket symbols from the title and hands the url and title to PhoneLoginHelper on a new thread.
 */
package app.login2

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import app.login.ui.PhoneLoginUi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import app.ui.util.DeviceUtils.getString2

/**
 * uiType is copied into a mutable property. activity supplies both the theme for styling and the
 * context used to open protocol pages.
 */
class OneKeyUiConfigurator(
    uiType: Int,
    val activity: Activity,
    val authHelper: PhoneNumberAuthHelper
) {
    private val applicationContext = activity.applicationContext
    /**
     * Holds the PhoneLoginUi.uiStrings object, and init writes the style overrides into it.
     */
    val uiConfig: OneKeyUiBean
    /**
     * The initial 14 is always replaced by uiType in init.
     */
    var uiType = 14


    init {
        this.uiType = uiType
        uiConfig = PhoneLoginUi.uiStrings
        // attrResId names the style resource whose values override the defaults in uiStrings.
        val attr = PhoneLoginUi.oneKeyUiLayout.attrResId
        // A value of -1 is treated as "no style configured", so the whole override step is skipped
        // and uiConfig keeps the values uiStrings already had.
        if (attr != -1) {
            // Reads the pl_oneKey_login_attr attribute set from the style attr through the
            // activity theme. If theme is null, typedArray is null and every read below is
            // skipped.
            val typedArray = activity.theme?.obtainStyledAttributes(
                attr, R.styleable.pl_oneKey_login_attr
            )
            typedArray?.let {
                // Every entry uses the same pattern. getString returns null when the style leaves
                // the attribute out, and ?.let then skips the assignment. For example, a style
                // that sets only the login button text changes loginBtnText and leaves all other
                // fields as they were.
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_phone_number_color)
                    ?.let { phoneNumberColor: String ->
                        uiConfig.phoneNumberColor = phoneNumberColor
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_phone_auth_color)
                    ?.let { phoneAuthColor: String ->
                        uiConfig.phoneAuthColor = phoneAuthColor
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_selected_icon_file_path)
                    ?.let { selectedIconPath: String ->
                        uiConfig.selectedIconPath = selectedIconPath
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_unselect_icon_file_path)
                    ?.let { unselectedIconPath: String ->
                        uiConfig.unselectedIconPath = unselectedIconPath
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_user_protocol_name)
                    ?.let { userProtocolName: String ->
                        uiConfig.userProtocolName = userProtocolName
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_privacy_protocol_name)
                    ?.let { privacyProtocolName: String ->
                        uiConfig.privacyProtocolName = privacyProtocolName
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_content_color)
                    ?.let { protocolContentColor: String ->
                        uiConfig.protocolContentColor = protocolContentColor
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_protocol_color)
                    ?.let { protocolColor: String ->
                        uiConfig.protocolColor = protocolColor
                    }
                // The button background is given as a file path string, not as a drawable
                // resource.
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_background_file_path)
                    ?.let { loginBtnColorBackgroundFilePath: String ->
                        uiConfig.loginBtnColorBackgroundFilePath = loginBtnColorBackgroundFilePath
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_text)
                    ?.let { loginBtnText: String ->
                        uiConfig.loginBtnText = loginBtnText
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_text_color)
                    ?.let { loginBtnTextColor: String ->
                        uiConfig.loginBtnTextColor = loginBtnTextColor
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_login_content_text)
                    ?.let { smsLoginContentText: String ->
                        uiConfig.smsLoginContentText = smsLoginContentText
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_login_content_color)
                    ?.let { smsLoginContentColor: String ->
                        uiConfig.smsLoginContentColor = smsLoginContentColor
                    }
                // Icons are read with getDrawable, so the field receives a resolved Drawable. A
                // null result again leaves the field unchanged.
                it.getDrawable(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_icon)
                    ?.let { drawable: Drawable ->
                        uiConfig.smsIcon = drawable
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_title_text)
                    ?.let { secondDialogTitleText ->
                        uiConfig.secondDialogTitleText = secondDialogTitleText
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_title_color)
                    ?.let { secondDialogTitleColor ->
                        uiConfig.secondDialogTitleColor = secondDialogTitleColor
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_content_color)
                    ?.let { secondDialogContentColor ->
                        uiConfig.secondDialogContentColor = secondDialogContentColor
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_text)
                    ?.let { secondDialogBtnDoneText ->
                        uiConfig.secondDialogBtnDoneText = secondDialogBtnDoneText
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_text_color)
                    ?.let { secondDialogBtnDoneTextColor ->
                        uiConfig.secondDialogBtnDoneTextColor = secondDialogBtnDoneTextColor
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_background_file_path)
                    ?.let { secondDialogBtnDoneBackgroundFilePath ->
                        uiConfig.secondDialogBtnDoneBackgroundFilePath = secondDialogBtnDoneBackgroundFilePath
                    }
                // The cancel button background is read as a Drawable. The done button background,
                // by contrast, is a file path string.
                it.getDrawable(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_background)
                    ?.let { secondDialogBtnCancelBackground: Drawable ->
                        uiConfig.secondDialogBtnCancelBackground = secondDialogBtnCancelBackground
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_text)
                    ?.let { secondDialogBtnCancelText ->
                        uiConfig.secondDialogBtnCancelText = secondDialogBtnCancelText
                    }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_text_color)
                    ?.let { secondDialogBtnCancelTextColor ->
                        uiConfig.secondDialogBtnCancelTextColor = secondDialogBtnCancelTextColor
                    }
            }
            // recycle returns the TypedArray to the system pool. It must come after all the reads,
            // because the array cannot be used once it is recycled.
            typedArray?.recycle()
        }
    }


    /**
     * Builds the bundle PhoneLoginHelper.openLoginWebpage receives, with the keys url and title.
     */
    fun openProtocolPage(url: String, title: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        // Both protocol symbols are removed wherever they occur in the title. A title written as
        // left symbol, name, right symbol keeps only the name.
        bundle.putString(
            "title",
            title.replace(getString2(R.string.str_pl_left_protocol_symbol), "")
                .replace(
                    getString2(R.string.str_pl_right_protocol_symbol), ""
                )
        )
        // The page is opened on a new background thread, so this method returns before the page
        // opens. Any Throwable on that thread is printed rather than propagated.
        Thread {
            try {
                PhoneLoginHelper.openLoginWebpage(activity, bundle)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }.start()
    }
}
