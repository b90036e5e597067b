package app.pay.core;

import app.pay.result.RefundStatus;

public class RefundResult {
    @s4.c_2("message")
    private RefundStatus message;

    public final RefundStatus getMessage() {
        return this.message;
    }
}
