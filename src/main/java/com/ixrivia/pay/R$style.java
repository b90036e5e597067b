/*
 * Holds int IDs for the pay package's style resources, all under 0x7f14. The values are scattered
 * from 0x7f14000b to 0x7f1404a6 with wide gaps.
 */
package com.ixrivia.pay;

public final class R$style {
        public static final int AutoRenewalDialog = 0x7f14000b;
        public static final int AutoRenewalStyleWrapper = 0x7f14000c;
        public static final int CommonDialogAnim = 0x7f140124;
        public static final int DialogAnim = 0x7f140127;
        public static final int DialogTheme = 0x7f14012b;
        public static final int Theme_CustomDialog = 0x7f14023e;
        public static final int Theme_VideoRing = 0x7f140290;
        public static final int TranslateTheme = 0x7f140301;
        public static final int dialogStyle = 0x7f140494;
        /**
         * The cancel and confirm button styles each come in plain and bold entries, four IDs in
         * all, from 0x7f140495 to 0x7f140498.
         */
        public static final int dialog_cancel_button_bold_txt = 0x7f140495;
        public static final int dialog_cancel_button_txt = 0x7f140496;
        public static final int dialog_confirm_button_bold_txt = 0x7f140497;
        public static final int dialog_confirm_button_txt = 0x7f140498;
        public static final int dialog_desc_txt = 0x7f140499;
        public static final int dialog_title_txt = 0x7f14049a;
        public static final int roundedCornerStyle = 0x7f1404a6;
    }
