/*
 * Assigns fixed int IDs, all under the 0x7f09 prefix, to view names declared in layouts, so code
 * finds a view by constant instead of by string. A name maps to one int no matter how many layouts
 * use it. An ID therefore picks out a view only inside one inflated view tree, and a lookup for an
 * ID that tree lacks returns null.
 */
package com.ixrivia.pay;

public final class R$id {
        /**
         * The ai_ IDs form one unbroken run, 0x7f090063 to 0x7f090069. After it the values jump,
         * so gaps are normal in this class.
         */
        public static final int ai_container = 0x7f090063;
        public static final int ai_empty_img = 0x7f090064;
        public static final int ai_empty_txt = 0x7f090065;
        public static final int ai_msg_content = 0x7f090066;
        public static final int ai_msg_time = 0x7f090067;
        public static final int ai_msg_title = 0x7f090068;
        public static final int ai_rv = 0x7f090069;
        public static final int banner_view = 0x7f09009e;
        /**
         * btnOk (0x7f0900b1) and confirm_ok_btn (0x7f0900f3) are distinct IDs, so a view tagged
         * with one is not found by looking up the other.
         */
        public static final int btnOk = 0x7f0900b1;
        public static final int btn_go_on = 0x7f0900b6;
        public static final int btn_login = 0x7f0900b7;
        public static final int close_btn = 0x7f0900ea;
        public static final int confirm_cancel_btn = 0x7f0900f1;
        public static final int confirm_message = 0x7f0900f2;
        public static final int confirm_ok_btn = 0x7f0900f3;
        public static final int content_bg = 0x7f0900fb;
        public static final int crown_center = 0x7f090109;
        public static final int cycle_desc = 0x7f090110;
        public static final int desc_group_3 = 0x7f09011c;
        /**
         * desc_img_0 to _3 (0x7f09011d to 0x7f090120) and desc_text_0 to _3 (0x7f090121 to
         * 0x7f090124) are consecutive. Code that loops over them by index should still list the
         * constants in an array, since nothing here keeps them adjacent.
         */
        public static final int desc_img_0 = 0x7f09011d;
        public static final int desc_img_1 = 0x7f09011e;
        public static final int desc_img_2 = 0x7f09011f;
        public static final int desc_img_3 = 0x7f090120;
        public static final int desc_text_0 = 0x7f090121;
        public static final int desc_text_1 = 0x7f090122;
        public static final int desc_text_2 = 0x7f090123;
        public static final int desc_text_3 = 0x7f090124;
        public static final int desc_title = 0x7f090125;
        public static final int descriptionTv = 0x7f090126;
        public static final int dialog_title = 0x7f09012f;
        public static final int group_user = 0x7f09018b;
        public static final int guide_line = 0x7f09018f;
        public static final int head_img = 0x7f090192;
        public static final int hint_text = 0x7f090195;
        public static final int indicator_group = 0x7f0901ac;
        public static final int iv_close = 0x7f0901c5;
        public static final int iv_crown = 0x7f0901c6;
        public static final int iv_sub_success = 0x7f0901dc;
        public static final int iv_tehui_flag = 0x7f0901df;
        /**
         * layout_no_group_4 jumps from 0x7f0901df to 0x7f09042f, a gap of 592, so IDs cannot be
         * counted through.
         */
        public static final int layout_no_group_4 = 0x7f09042f;
        public static final int max_members = 0x7f090468;
        public static final int message = 0x7f09046c;
        /**
         * Each next_pay_ name has a value ID and a _label ID one above it, for example price
         * 0x7f0904b7 and price_label 0x7f0904b8. The pairing holds by name only.
         */
        public static final int next_pay_price = 0x7f0904b7;
        public static final int next_pay_price_label = 0x7f0904b8;
        public static final int next_pay_sub_mana = 0x7f0904b9;
        public static final int next_pay_sub_mana_label = 0x7f0904ba;
        public static final int next_pay_time = 0x7f0904bb;
        public static final int next_pay_time_label = 0x7f0904bc;
        public static final int next_pay_type = 0x7f0904bd;
        public static final int next_pay_type_label = 0x7f0904be;
        public static final int pay_btn = 0x7f0904e8;
        /**
         * The ali and wx channel groups each have four IDs (base, _check, _desc, _icon) that
         * differ only in prefix, and pay_channel_area (0x7f0904ee) sits between the two groups.
         */
        public static final int pay_channel_ali = 0x7f0904ea;
        public static final int pay_channel_ali_check = 0x7f0904eb;
        public static final int pay_channel_ali_desc = 0x7f0904ec;
        public static final int pay_channel_ali_icon = 0x7f0904ed;
        public static final int pay_channel_area = 0x7f0904ee;
        public static final int pay_channel_wx = 0x7f0904f0;
        public static final int pay_channel_wx_check = 0x7f0904f1;
        public static final int pay_channel_wx_desc = 0x7f0904f2;
        public static final int pay_channel_wx_icon = 0x7f0904f3;
        public static final int pay_confirm_check = 0x7f0904f4;
        public static final int pay_confirm_desc = 0x7f0904f5;
        public static final int pay_fail_stub = 0x7f0904f6;
        public static final int pay_no_sub = 0x7f0904f8;
        public static final int pay_once_bubble_hint = 0x7f0904f9;
        public static final int pay_once_confirm_check = 0x7f0904fa;
        public static final int pay_sub_desc = 0x7f0904fb;
        public static final int pay_sub_desc_start_line = 0x7f0904fc;
        public static final int pay_success_close = 0x7f0904fd;
        public static final int pay_success_status = 0x7f0904fe;
        public static final int pay_success_stub = 0x7f0904ff;
        public static final int pay_success_text = 0x7f090500;
        public static final int pay_toolbar = 0x7f090502;
        public static final int pay_trial_check_group = 0x7f090503;
        public static final int plan4_lot = 0x7f090513;
        public static final int price_text = 0x7f09051f;
        public static final int price_unit_text = 0x7f090520;
        public static final int product_1 = 0x7f090523;
        public static final int product_2 = 0x7f090524;
        public static final int product_area = 0x7f090525;
        public static final int product_bg = 0x7f090526;
        public static final int product_item = 0x7f090527;
        public static final int renewal_desc = 0x7f090535;
        /**
         * space_statusbar (0x7f090589) and status_bar_space (0x7f0905a7) are different IDs, as are
         * toolbar and pay_toolbar. The ID a screen's code uses must match the exact name in its
         * layout.
         */
        public static final int space_statusbar = 0x7f090589;
        public static final int split_line = 0x7f090592;
        public static final int status_bar_space = 0x7f0905a7;
        public static final int sub_canceled = 0x7f0905ab;
        public static final int sub_manager_content = 0x7f0905ad;
        public static final int sub_manager_empty = 0x7f0905ae;
        public static final int tehui_group = 0x7f0905c5;
        public static final int time = 0x7f0905d9;
        public static final int tips = 0x7f0905e1;
        public static final int title = 0x7f0905e2;
        /**
         * The title_bar group runs from 0x7f0905e4 to 0x7f0905e8, one ID per named part.
         */
        public static final int title_bar = 0x7f0905e4;
        public static final int title_bar_back = 0x7f0905e5;
        public static final int title_bar_btn = 0x7f0905e6;
        public static final int title_bar_title = 0x7f0905e7;
        public static final int title_right_btn_container = 0x7f0905e8;
        public static final int toolbar = 0x7f0905ec;
        public static final int username = 0x7f090671;
        public static final int view_pager = 0x7f090679;
        public static final int vip_desc = 0x7f090684;
        public static final int vip_manager_btn = 0x7f090685;
        /**
         * vip_pay_group, at 0x7f090686, is the highest ID in this class.
         */
        public static final int vip_pay_group = 0x7f090686;

    }
