/*
 * Holds the texts, colors, icon paths and drawables that style the one-key login page and its
 * second confirmation dialog, with every property mutable so values can be changed after
 * construction.
 */
package app.login2

import android.graphics.drawable.Drawable

data class OneKeyUiBean(
    var phoneNumberColor: String,
    var phoneAuthColor: String,
    var selectedIconPath: String,
    var unselectedIconPath: String,
    var userProtocolName: String,
    var privacyProtocolName: String,
    var protocolContentColor: String,
    var protocolColor: String,
    var loginBtnColorBackgroundFilePath: String,
    var loginBtnText: String,
    var loginBtnTextColor: String,
    var smsLoginContentText: String,
    var smsLoginContentColor: String,
    var smsIcon: Drawable,
    var secondDialogTitleText: String,
    var secondDialogTitleColor: String,
    var secondDialogContentColor: String,
    var secondDialogBtnDoneText: String,
    var secondDialogBtnDoneTextColor: String,
    var secondDialogBtnDoneBackgroundFilePath: String,
    var secondDialogBtnCancelBackground: Drawable,
    var secondDialogBtnCancelText: String,
    var secondDialogBtnCancelTextColor: String
) {
    /**
     * Takes only the nine texts and drawables and passes them in primary-constructor order,
     * filling the fourteen color and file-path slots between them with empty strings; for example,
     * phoneNumberColor, protocolColor and secondDialogBtnDoneBackgroundFilePath start empty until
     * assigned.
     */
    constructor(
        userProtocolName: String,
        privacyProtocolName: String,
        loginBtnText: String,
        smsLoginContentText: String,
        smsIcon: Drawable,
        secondDialogTitleText: String,
        secondDialogBtnDoneText: String,
        secondDialogBtnCancelBackground: Drawable,
        secondDialogBtnCancelText: String
    ) : this(
        "",
        "",
        "",
        "",
        userProtocolName,
        privacyProtocolName,
        "",
        "",
        "",
        loginBtnText,
        "",
        smsLoginContentText,
        "",
        smsIcon,
        secondDialogTitleText,
        "",
        "",
        secondDialogBtnDoneText,
        "",
        "",
        secondDialogBtnCancelBackground,
        secondDialogBtnCancelText,
        ""
    )
}
