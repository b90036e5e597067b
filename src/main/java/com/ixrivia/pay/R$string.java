/*
 * Maps each string name in the pay package to an int ID under the 0x7f13 prefix. The text itself
 * lives in the string resources, and the same ID resolves to the locale's variant at lookup time.
 * In the current values the 84 IDs run unbroken from 0x7f1301a7 to 0x7f1301fa in name order.
 */
package com.ixrivia.pay;

/**
 * The class is final and holds only constants, each inlined where it is read. Renaming a string
 * breaks callers at compile time, while a new number reaches them only after they are recompiled.
 */
public final class R$string {
        // App名称
        public static final int mzsyxj_pay_app_name = 0x7f1301a7;
        /**
         * The _fail and _success messages are separate entries, so each outcome's text can change
         * on its own.
         */
        public static final int mzsyxj_pay_bind_fail = 0x7f1301a8;
        public static final int mzsyxj_pay_buy_vip_fail = 0x7f1301a9;
        public static final int mzsyxj_pay_buy_vip_success = 0x7f1301aa;
        public static final int mzsyxj_pay_contact_customer_service = 0x7f1301ab;
        public static final int mzsyxj_pay_feedback_message = 0x7f1301ac;
        public static final int mzsyxj_pay_feedback_title = 0x7f1301ad;
        public static final int mzsyxj_pay_load_product_fail = 0x7f1301ae;
        public static final int mzsyxj_pay_login_fail = 0x7f1301af;
        public static final int mzsyxj_pay_login_immediately = 0x7f1301b0;
        public static final int mzsyxj_pay_login_success = 0x7f1301b1;
        public static final int mzsyxj_pay_logout_confirm = 0x7f1301b2;
        public static final int mzsyxj_pay_logout_fail = 0x7f1301b3;
        public static final int mzsyxj_pay_logout_success = 0x7f1301b4;
        public static final int mzsyxj_pay_no_sub_manager = 0x7f1301b5;
        public static final int mzsyxj_pay_not_find_product = 0x7f1301b6;
        /**
         * This is its own message, separate from login_fail at 0x7f1301af, so the two texts are
         * never shared.
         */
        public static final int mzsyxj_pay_one_key_login_fail_switch_to_sms_login = 0x7f1301b7;
        public static final int mzsyxj_pay_open_applet_error = 0x7f1301b8;
        public static final int mzsyxj_pay_sub_auto_renewal_dialog_text = 0x7f1301b9;
        /**
         * team_vip_next_price (0x7f1301ba) and vip_next_price (0x7f1301d2) are separate strings,
         * so editing one text does not change the other.
         */
        public static final int mzsyxj_pay_team_vip_next_price = 0x7f1301ba;
        public static final int mzsyxj_pay_verify_code_error = 0x7f1301bb;
        public static final int mzsyxj_pay_vip_auto_renewal_desc = 0x7f1301bc;
        public static final int mzsyxj_pay_vip_auto_renewal_hint = 0x7f1301bd;
        public static final int mzsyxj_pay_vip_auto_renewal_protocol = 0x7f1301be;
        public static final int mzsyxj_pay_vip_automatic_renewal_canceled = 0x7f1301bf;
        public static final int mzsyxj_pay_vip_cancel = 0x7f1301c0;
        public static final int mzsyxj_pay_vip_cancel_sub = 0x7f1301c1;
        public static final int mzsyxj_pay_vip_checkout = 0x7f1301c2;
        public static final int mzsyxj_pay_vip_confirm = 0x7f1301c3;
        public static final int mzsyxj_pay_vip_confirm_cancel = 0x7f1301c4;
        /**
         * vip_desc_0 to vip_desc_3 are consecutive (0x7f1301c5 to 0x7f1301c8) and match the four
         * desc_text_ view IDs by name only. Code that pairs them needs its own table.
         */
        public static final int mzsyxj_pay_vip_desc_0 = 0x7f1301c5;
        public static final int mzsyxj_pay_vip_desc_1 = 0x7f1301c6;
        public static final int mzsyxj_pay_vip_desc_2 = 0x7f1301c7;
        public static final int mzsyxj_pay_vip_desc_3 = 0x7f1301c8;
        public static final int mzsyxj_pay_vip_desc_title = 0x7f1301c9;
        public static final int mzsyxj_pay_vip_finish_time = 0x7f1301ca;
        public static final int mzsyxj_pay_vip_forever_vip = 0x7f1301cb;
        public static final int mzsyxj_pay_vip_go_on = 0x7f1301cc;
        public static final int mzsyxj_pay_vip_let_me_think_again = 0x7f1301cd;
        public static final int mzsyxj_pay_vip_limit_privilege = 0x7f1301ce;
        public static final int mzsyxj_pay_vip_manager_subinfo = 0x7f1301cf;
        public static final int mzsyxj_pay_vip_manager_title = 0x7f1301d0;
        public static final int mzsyxj_pay_vip_message_center = 0x7f1301d1;
        public static final int mzsyxj_pay_vip_next_price = 0x7f1301d2;
        public static final int mzsyxj_pay_vip_not_vip = 0x7f1301d3;
        public static final int mzsyxj_pay_vip_notification_permission_desc = 0x7f1301d4;
        public static final int mzsyxj_pay_vip_once_bubble_hint = 0x7f1301d5;
        public static final int mzsyxj_pay_vip_once_price = 0x7f1301d6;
        public static final int mzsyxj_pay_vip_open = 0x7f1301d7;
        public static final int mzsyxj_pay_vip_pay_desc_text = 0x7f1301d8;
        public static final int mzsyxj_pay_vip_pay_type_alipay = 0x7f1301d9;
        public static final int mzsyxj_pay_vip_pay_type_label = 0x7f1301da;
        public static final int mzsyxj_pay_vip_pay_type_wx = 0x7f1301db;
        public static final int mzsyxj_pay_vip_pay_vip_desc = 0x7f1301dc;
        public static final int mzsyxj_pay_vip_price_unit = 0x7f1301dd;
        public static final int mzsyxj_pay_vip_privacy_policy = 0x7f1301de;
        public static final int mzsyxj_pay_vip_sub_btn = 0x7f1301df;
        public static final int mzsyxj_pay_vip_sub_canceled_fail = 0x7f1301e0;
        public static final int mzsyxj_pay_vip_sub_canceled_message = 0x7f1301e1;
        public static final int mzsyxj_pay_vip_sub_day = 0x7f1301e2;
        public static final int mzsyxj_pay_vip_sub_free_desc = 0x7f1301e3;
        /**
         * sub_month and sub_months are two plain strings with their own IDs. Because they sit in
         * the string class rather than as a plurals resource, neither picks a form by count, so
         * the caller must choose between them.
         */
        public static final int mzsyxj_pay_vip_sub_month = 0x7f1301e4;
        public static final int mzsyxj_pay_vip_sub_months = 0x7f1301e5;
        public static final int mzsyxj_pay_vip_sub_next_manage_label = 0x7f1301e6;
        public static final int mzsyxj_pay_vip_sub_next_price_label = 0x7f1301e7;
        public static final int mzsyxj_pay_vip_sub_next_text = 0x7f1301e8;
        public static final int mzsyxj_pay_vip_sub_next_time_label = 0x7f1301e9;
        public static final int mzsyxj_pay_vip_sub_price = 0x7f1301ea;
        public static final int mzsyxj_pay_vip_sub_refund_policy = 0x7f1301eb;
        /**
         * Each unit has a base entry plus a separate _one entry for day, month, week and year;
         * month also has _months, and forever has _short instead.
         */
        public static final int mzsyxj_pay_vip_sub_unit_day = 0x7f1301ec;
        public static final int mzsyxj_pay_vip_sub_unit_day_one = 0x7f1301ed;
        public static final int mzsyxj_pay_vip_sub_unit_forever = 0x7f1301ee;
        public static final int mzsyxj_pay_vip_sub_unit_forever_short = 0x7f1301ef;
        public static final int mzsyxj_pay_vip_sub_unit_month = 0x7f1301f0;
        public static final int mzsyxj_pay_vip_sub_unit_month_one = 0x7f1301f1;
        public static final int mzsyxj_pay_vip_sub_unit_months = 0x7f1301f2;
        public static final int mzsyxj_pay_vip_sub_unit_week = 0x7f1301f3;
        public static final int mzsyxj_pay_vip_sub_unit_week_one = 0x7f1301f4;
        public static final int mzsyxj_pay_vip_sub_unit_year = 0x7f1301f5;
        public static final int mzsyxj_pay_vip_sub_unit_year_one = 0x7f1301f6;
        public static final int mzsyxj_pay_vip_sub_week = 0x7f1301f7;
        public static final int mzsyxj_pay_vip_sub_year = 0x7f1301f8;
        public static final int mzsyxj_pay_vip_tehui_flag = 0x7f1301f9;
        public static final int mzsyxj_pay_vip_user_agreement = 0x7f1301fa;
    }
