// Stand-in for com.mobile.auth.gatewayauth.AuthUIConfig of the carrier one-key sign-in SDK (no
// registry serves it): the page settings, kept by name (the stand-in draws no page).
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) { this.values = values; }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setPrivacyOffsetY(int v0) { values.put("PrivacyOffsetY", v0); return this; }
        public Builder setAppPrivacyOne(String v0, String v1) { values.put("AppPrivacyOne", new Object[]{v0, v1}); return this; }
        public Builder setAppPrivacyTwo(String v0, String v1) { values.put("AppPrivacyTwo", new Object[]{v0, v1}); return this; }
        public Builder setAppPrivacyColor(int v0, int v1) { values.put("AppPrivacyColor", new Object[]{v0, v1}); return this; }
        public Builder setLogBtnToastHidden(boolean v0) { values.put("LogBtnToastHidden", v0); return this; }
        public Builder setPrivacyMargin(int v0) { values.put("PrivacyMargin", v0); return this; }
        public Builder setUncheckedImgPath(String v0) { values.put("UncheckedImgPath", v0); return this; }
        public Builder setCheckedImgPath(String v0) { values.put("CheckedImgPath", v0); return this; }
        public Builder setBottomNavColor(int v0) { values.put("BottomNavColor", v0); return this; }
        public Builder setStatusBarColor(int v0) { values.put("StatusBarColor", v0); return this; }
        public Builder setWebViewStatusBarColor(int v0) { values.put("WebViewStatusBarColor", v0); return this; }
        public Builder setNavHidden(boolean v0) { values.put("NavHidden", v0); return this; }
        public Builder setSwitchAccHidden(boolean v0) { values.put("SwitchAccHidden", v0); return this; }
        /**
         * This value is only recorded: getLoginToken issues a token whether it is true or false.
         * On the SDK's real page, the login button gives no token until the privacy box is
         * checked.
         */
        public Builder setPrivacyState(boolean v0) { values.put("PrivacyState", v0); return this; }
        public Builder setLogoHidden(boolean v0) { values.put("LogoHidden", v0); return this; }
        public Builder setNumFieldOffsetY(int v0) { values.put("NumFieldOffsetY", v0); return this; }
        public Builder setNumberSizeDp(int v0) { values.put("NumberSizeDp", v0); return this; }
        public Builder setNumberColor(int v0) { values.put("NumberColor", v0); return this; }
        public Builder setNumberTypeface(Typeface v0) { values.put("NumberTypeface", v0); return this; }
        public Builder setSloganOffsetY(int v0) { values.put("SloganOffsetY", v0); return this; }
        public Builder setSloganTextSizeDp(int v0) { values.put("SloganTextSizeDp", v0); return this; }
        public Builder setSloganTextColor(int v0) { values.put("SloganTextColor", v0); return this; }
        public Builder setLogBtnOffsetY(int v0) { values.put("LogBtnOffsetY", v0); return this; }
        public Builder setLogBtnHeight(int v0) { values.put("LogBtnHeight", v0); return this; }
        public Builder setLogBtnMarginLeftAndRight(int v0) { values.put("LogBtnMarginLeftAndRight", v0); return this; }
        public Builder setLogBtnTextSizeDp(int v0) { values.put("LogBtnTextSizeDp", v0); return this; }
        public Builder setLogBtnText(String v0) { values.put("LogBtnText", v0); return this; }
        public Builder setLogBtnTextColor(int v0) { values.put("LogBtnTextColor", v0); return this; }
        public Builder setLogBtnBackgroundPath(String v0) { values.put("LogBtnBackgroundPath", v0); return this; }
        public Builder setLightColor(boolean v0) { values.put("LightColor", v0); return this; }
        public Builder setPageBackgroundPath(String v0) { values.put("PageBackgroundPath", v0); return this; }
        public Builder setAuthPageActIn(String v0, String v1) { values.put("AuthPageActIn", new Object[]{v0, v1}); return this; }
        public Builder setAuthPageActOut(String v0, String v1) { values.put("AuthPageActOut", new Object[]{v0, v1}); return this; }
        public Builder setVendorPrivacyPrefix(String v0) { values.put("VendorPrivacyPrefix", v0); return this; }
        public Builder setVendorPrivacySuffix(String v0) { values.put("VendorPrivacySuffix", v0); return this; }
        public Builder setDialogHeight(int v0) { values.put("DialogHeight", v0); return this; }
        public Builder setDialogBottom(boolean v0) { values.put("DialogBottom", v0); return this; }
        public Builder setScreenOrientation(int v0) { values.put("ScreenOrientation", v0); return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean v0) { values.put("PrivacyAlertIsNeedShow", v0); return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v0) { values.put("PrivacyAlertIsNeedAutoLogin", v0); return this; }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean v0) { values.put("PrivacyAlertMaskIsNeedShow", v0); return this; }
        public Builder setPrivacyAlertAlignment(int v0) { values.put("PrivacyAlertAlignment", v0); return this; }
        public Builder setPrivacyAlertBackgroundColor(int v0) { values.put("PrivacyAlertBackgroundColor", v0); return this; }
        public Builder setPrivacyAlertWidth(int v0) { values.put("PrivacyAlertWidth", v0); return this; }
        public Builder setPrivacyAlertHeight(int v0) { values.put("PrivacyAlertHeight", v0); return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] v0) { values.put("PrivacyAlertCornerRadiusArray", v0); return this; }
        public Builder setPrivacyAlertMaskAlpha(float v0) { values.put("PrivacyAlertMaskAlpha", v0); return this; }
        public Builder setPrivacyAlertTitleTextSize(int v0) { values.put("PrivacyAlertTitleTextSize", v0); return this; }
        public Builder setPrivacyAlertTitleTypeface(Typeface v0) { values.put("PrivacyAlertTitleTypeface", v0); return this; }
        public Builder setPrivacyAlertCloseBtnShow(boolean v0) { values.put("PrivacyAlertCloseBtnShow", v0); return this; }
        public Builder setPrivacyAlertTitleContent(String v0) { values.put("PrivacyAlertTitleContent", v0); return this; }
        public Builder setPrivacyAlertTitleColor(int v0) { values.put("PrivacyAlertTitleColor", v0); return this; }
        public Builder setPrivacyAlertTitleOffsetY(int v0) { values.put("PrivacyAlertTitleOffsetY", v0); return this; }
        public Builder setPrivacyAlertContentTextSize(int v0) { values.put("PrivacyAlertContentTextSize", v0); return this; }
        public Builder setPrivacyAlertContentColor(int v0) { values.put("PrivacyAlertContentColor", v0); return this; }
        public Builder setPrivacyAlertContentBaseColor(int v0) { values.put("PrivacyAlertContentBaseColor", v0); return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int v0) { values.put("PrivacyAlertContentHorizontalMargin", v0); return this; }
        public Builder setPrivacyAlertContentAlignment(int v0) { values.put("PrivacyAlertContentAlignment", v0); return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int v0) { values.put("PrivacyAlertContentVerticalMargin", v0); return this; }
        public Builder setPrivacyAlertBtnTextColor(int v0) { values.put("PrivacyAlertBtnTextColor", v0); return this; }
        public Builder setPrivacyAlertBtnBackgroundImgPath(String v0) { values.put("PrivacyAlertBtnBackgroundImgPath", v0); return this; }
        public Builder setPrivacyAlertBtnTextSize(int v0) { values.put("PrivacyAlertBtnTextSize", v0); return this; }
        public Builder setPrivacyAlertBtnWidth(int v0) { values.put("PrivacyAlertBtnWidth", v0); return this; }
        public Builder setPrivacyAlertBtnHeigth(int v0) { values.put("PrivacyAlertBtnHeigth", v0); return this; }
        public Builder setPrivacyAlertBtnHorizontalMargin(int v0) { values.put("PrivacyAlertBtnHorizontalMargin", v0); return this; }
        public Builder setPrivacyAlertBtnGrivaty(int[] v0) { values.put("PrivacyAlertBtnGrivaty", v0); return this; }
        public Builder setPrivacyAlertBtnContent(String v0) { values.put("PrivacyAlertBtnContent", v0); return this; }
        public Builder setPrivacyAlertEntryAnimation(String v0) { values.put("PrivacyAlertEntryAnimation", v0); return this; }
        public Builder setPrivacyAlertExitAnimation(String v0) { values.put("PrivacyAlertExitAnimation", v0); return this; }

        public AuthUIConfig create() { return new AuthUIConfig(new HashMap<>(values)); }
    }
}
