/*
 * Holds the single XML resource ID, under the 0x7f16 prefix.
 */
package com.ixrivia.pay;

public final class R$xml {
        public static final int network_security_config = 0x7f160007;
    }
