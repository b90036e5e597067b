/*
 * Maps each named color resource to a fixed int ID, and every value shares the 0x7f06 prefix. The
 * int is the entry's ID, not a color, so the hex digits inside a name such as color_313131 have no
 * link to the 0x7f060043 beside it.
 */
package com.ixrivia.pay;

/**
 * Holds only public static final int constants. Java inlines these into every class that reads
 * them, so a changed value here reaches those classes only when they are recompiled as well.
 */
public final class R$color {
        /**
         * IDs skip numbers (0x7f060043, then 0x7f060045, then 0x7f060048), so code cannot reach
         * the next color by adding 1 to an ID.
         */
        public static final int color_313131 = 0x7f060043;
        public static final int color_32C5FF = 0x7f060045;
        public static final int color_3A6BFD = 0x7f060048;
        public static final int color_93571A = 0x7f060053;
        public static final int color_FF1E212C = 0x7f060060;
        public static final int color_FF4C49 = 0x7f060061;
        public static final int color_FF7A00 = 0x7f060062;
        public static final int color_FFC51047 = 0x7f060063;
        public static final int color_FFE81354 = 0x7f060064;
        public static final int color_desc_text = 0x7f060070;
        public static final int color_price = 0x7f06007c;
        /**
         * Declaration order is not ID order: 0x7f060038 here is lower than every entry above it.
         */
        public static final int colorTranslate = 0x7f060038;
        public static final int color_ua = 0x7f06007d;
        public static final int dialog_desc_text = 0x7f0600a5;

        public static final int pay_auto_renewal_bg_gradient = 0x7f060345;
        public static final int pay_color_black = 0x7f060346;
        public static final int pay_color_btn = 0x7f060347;
        public static final int pay_color_desc_text = 0x7f060348;
        public static final int pay_color_manage_btn_text = 0x7f060349;
        public static final int pay_color_manage_text = 0x7f06034a;
        public static final int pay_color_point = 0x7f06034b;
        /**
         * pay_color_price (0x7f06034c) and color_price (0x7f06007c) are separate entries, as are
         * pay_color_ua and color_ua and the two desc_text names, so changing one resource leaves
         * its look-alike unchanged.
         */
        public static final int pay_color_price = 0x7f06034c;
        public static final int pay_color_status_bar = 0x7f06034f;
        public static final int pay_color_tool_bar = 0x7f060350;
        public static final int pay_color_translate = 0x7f060351;
        public static final int pay_color_ua = 0x7f060352;
        public static final int pay_color_vip_manager_text = 0x7f060353;
        public static final int pay_color_white = 0x7f060354;
        public static final int pay_item_tx = 0x7f060355;
        public static final int pay_login_btn_bg = 0x7f060356;
        public static final int pay_login_text_color = 0x7f060357;
        public static final int pay_sub_manager_txt_color = 0x7f06035b;

        public static final int product_cycle_color_selector = 0x7f060369;
        public static final int product_price_color_selector = 0x7f06036a;
        public static final int product_renewal_desc_selector = 0x7f06036b;
    }
