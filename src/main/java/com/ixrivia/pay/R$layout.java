/*
 * Gives each layout of the pay package an int ID under 0x7f0c; that ID is the value passed when
 * the layout is inflated.
 */
package com.ixrivia.pay;

public final class R$layout {
        public static final int ai_dialog = 0x7f0c0034;
        /**
         * Order here is not by value: activity_alipay (0x7f0c001d) is lower than ai_dialog above
         * it.
         */
        public static final int activity_alipay = 0x7f0c001d;
        public static final int activity_noti_permission = 0x7f0c0027;
        public static final int activity_sub_manager = 0x7f0c002c;
        public static final int dialog_feedback = 0x7f0c004b;
        public static final int fragment_msg_detail = 0x7f0c0055;
        public static final int fragment_msg_list = 0x7f0c0056;
        public static final int item_message_top = 0x7f0c007c;
        public static final int item_message_tx = 0x7f0c007d;
        public static final int layout_banner_view = 0x7f0c011d;

        public static final int pay_dialog_sub_renewal = 0x7f0c016e;

        public static final int pay_layout_confirm_dialog = 0x7f0c016f;
        public static final int pay_layout_empty = 0x7f0c0170;
        public static final int pay_layout_no_sub = 0x7f0c0171;
        public static final int pay_layout_product_item_1 = 0x7f0c0172;
        public static final int pay_layout_product_item_2 = 0x7f0c0173;
        /**
         * layout_pay_success, at 0x7f0c0120, sits apart from the pay_layout_ run of 0x7f0c016f to
         * 0x7f0c0173. pay_layout_product_item_1 and _2 are separate layouts with separate IDs.
         */
        public static final int layout_pay_success = 0x7f0c0120;
        public static final int pay_toolbar_layout = 0x7f0c017a;

        public static final int team_pay_layout_product_item = 0x7f0c018a;
    }
