/*
 * Gives four dimension resources fixed int IDs under the 0x7f07 prefix; the 12 in dimen_12 is part
 * of the name, not the value.
 */
package com.ixrivia.pay;

public final class R$dimen {
        public static final int dimen_12 = 0x7f0700c9;
        public static final int dimen_8 = 0x7f0700ca;
        public static final int product_item_price_margin_bottom = 0x7f07046e;
        public static final int product_item_price_margin_top = 0x7f07046f;
    }
