/*
 * Gson model of a refund reply. message holds a RefundStatus object, and data holds a nested
 * success flag with its own message text. getMessage, getStatus and getRefundStatus all return the
 * same field, and getSuccess is false when message is absent.
 */
package app.pay.core;

import app.pay.result.RefundStatus;
import com.google.gson.annotations.SerializedName;

public class RefundResult {
    @SerializedName("message")
    private RefundStatus message;

    @SerializedName("data")
    private RefundData data;

    public final RefundStatus getMessage() {
        return this.message;
    }

    public final RefundStatus getStatus() {
        return this.message;
    }

    public final RefundStatus getRefundStatus() {
        return this.message;
    }

    public final boolean getSuccess() {
        return this.message != null && this.message.isSuccess();
    }

    public final RefundData getData() {
        return this.data;
    }

    /** 退款结果数据：{isSuccess, message} */
    public static final class RefundData {
        /**
         * A missing isSuccess key leaves false.
         */
        @SerializedName("isSuccess")
        private boolean isSuccess;

        @SerializedName("message")
        private String message;

        public final boolean isSuccess() {
            return this.isSuccess;
        }

        public final String getMessage() {
            return this.message;
        }
    }
}
