/*
 * Lists the image and background resources of the pay package as int IDs under the 0x7f08 prefix.
 * In the current values the 57 IDs run without a gap from 0x7f080272 to 0x7f0802aa in declaration
 * order. That is a fact of these numbers, not a rule the class enforces, so each image should
 * still be fetched by its own name.
 */
package com.ixrivia.pay;

/**
 * Every member is a compile-time constant, so a class that reads one keeps the number it saw when
 * it was compiled.
 */
public final class R$drawable {
        /**
         * Each entry is its own resource: a background and an icon with similar names never share
         * an ID.
         */
        public static final int mzsyxj_pay_bg_cancel_sub = 0x7f080272;
        public static final int mzsyxj_pay_bg_confirm_cancel = 0x7f080273;
        public static final int mzsyxj_pay_bg_confirm_ok = 0x7f080274;
        public static final int mzsyxj_pay_bg_dialog_auto_renewal = 0x7f080275;
        public static final int mzsyxj_pay_bg_height = 0x7f080276;

        public static final int mzsyxj_pay_bg_join_team = 0x7f080277;
        public static final int mzsyxj_pay_bg_login_btn = 0x7f080278;
        public static final int mzsyxj_pay_bg_once_bubble_hint = 0x7f080279;
        public static final int mzsyxj_pay_bg_pay_btn = 0x7f08027a;
        /**
         * The _1 and _2 families (checked, normal, selector) give three distinct IDs per number,
         * spanning 0x7f08027b to 0x7f080281. The view that uses one decides which image it shows;
         * this class ties none of them together.
         */
        public static final int mzsyxj_pay_bg_pay_product_checked_1 = 0x7f08027b;
        public static final int mzsyxj_pay_bg_pay_product_checked_2 = 0x7f08027c;
        public static final int mzsyxj_pay_bg_pay_product_desc_selector = 0x7f08027d;
        public static final int mzsyxj_pay_bg_pay_product_normal_1 = 0x7f08027e;
        public static final int mzsyxj_pay_bg_pay_product_normal_2 = 0x7f08027f;
        public static final int mzsyxj_pay_bg_pay_product_selector_1 = 0x7f080280;
        public static final int mzsyxj_pay_bg_pay_product_selector_2 = 0x7f080281;
        public static final int mzsyxj_pay_bg_product_desc = 0x7f080282;
        public static final int mzsyxj_pay_bg_shadow_grey = 0x7f080283;
        public static final int mzsyxj_pay_bg_team_pay_product_checked = 0x7f080284;
        public static final int mzsyxj_pay_bg_team_pay_product_normal = 0x7f080285;
        public static final int mzsyxj_pay_bg_team_pay_product_selector = 0x7f080286;
        public static final int mzsyxj_pay_bg_tehui = 0x7f080287;
        public static final int mzsyxj_pay_bg_tehui_flag = 0x7f080288;
        public static final int mzsyxj_pay_customer = 0x7f080289;
        public static final int mzsyxj_pay_gray_color_bg_btn = 0x7f08028a;
        public static final int mzsyxj_pay_icon_ali = 0x7f08028b;
        public static final int mzsyxj_pay_icon_auto_renewal_close = 0x7f08028c;
        /**
         * The four banner IDs are consecutive, 0x7f08028d through 0x7f080290. Even so, code that
         * picks a banner by index should keep its own array of these constants rather than add the
         * index to the first one.
         */
        public static final int mzsyxj_pay_icon_banner_1 = 0x7f08028d;
        public static final int mzsyxj_pay_icon_banner_2 = 0x7f08028e;
        public static final int mzsyxj_pay_icon_banner_3 = 0x7f08028f;
        public static final int mzsyxj_pay_icon_banner_4 = 0x7f080290;
        /**
         * check_mark (0x7f080291) and checkmark (0x7f080292) differ only by an underscore but are
         * two resources, so mixing up the names swaps the image without any compile error.
         */
        public static final int mzsyxj_pay_icon_check_mark = 0x7f080291;
        public static final int mzsyxj_pay_icon_checkmark = 0x7f080292;
        public static final int mzsyxj_pay_icon_checkmark_checked = 0x7f080293;
        public static final int mzsyxj_pay_icon_checkmark_unchecked = 0x7f080294;
        public static final int mzsyxj_pay_icon_close = 0x7f080295;
        public static final int mzsyxj_pay_icon_dialog_close = 0x7f080296;
        /**
         * item0 to item2 run from 0x7f080297 to 0x7f080299, one ID per image, with no shared base.
         */
        public static final int mzsyxj_pay_icon_item0 = 0x7f080297;
        public static final int mzsyxj_pay_icon_item1 = 0x7f080298;
        public static final int mzsyxj_pay_icon_item2 = 0x7f080299;
        public static final int mzsyxj_pay_icon_pay_alipay = 0x7f08029a;
        public static final int mzsyxj_pay_icon_pay_suc_close = 0x7f08029b;
        public static final int mzsyxj_pay_icon_phone_login = 0x7f08029c;
        public static final int mzsyxj_pay_icon_point = 0x7f08029d;
        public static final int mzsyxj_pay_icon_top_bg = 0x7f08029e;
        public static final int mzsyxj_pay_icon_user_head_img = 0x7f08029f;
        public static final int mzsyxj_pay_icon_way_checkmark = 0x7f0802a0;
        public static final int mzsyxj_pay_icon_way_unchecked = 0x7f0802a1;
        public static final int mzsyxj_pay_icon_wx = 0x7f0802a2;
        /**
         * indicator_checked, indicator_normal and indicator_selector are three separate IDs, and
         * indicator_join_team sits between them at 0x7f0802a4.
         */
        public static final int mzsyxj_pay_indicator_checked = 0x7f0802a3;

        public static final int mzsyxj_pay_indicator_join_team = 0x7f0802a4;
        public static final int mzsyxj_pay_indicator_normal = 0x7f0802a5;
        public static final int mzsyxj_pay_indicator_selector = 0x7f0802a6;
        public static final int mzsyxj_pay_pay_icon_black_back = 0x7f0802a7;
        public static final int mzsyxj_pay_pay_icon_crown = 0x7f0802a8;
        public static final int mzsyxj_pay_pay_icon_network_error = 0x7f0802a9;
        public static final int mzsyxj_pay_vip_unread_dot = 0x7f0802aa;
    }
