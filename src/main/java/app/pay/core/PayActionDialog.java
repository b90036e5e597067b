/*
 * Adds nothing to InviteDialogBase; it gives the same dialog another type.
 */
package app.pay.core;

import android.content.Context;

/** 支付操作的提示对话框 */
public class PayActionDialog extends InviteDialogBase {
    public PayActionDialog(Context context) {
        super(context);
    }
}
