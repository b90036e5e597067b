/*
 * Runs one of three click actions, chosen by the integer kind given at construction, and casts
 * owner and payload to the types that action needs. Kind 0 confirms and closes a permission
 * dialog. Kind 1 offers a subscription record to the pay config's refund hook, or shows a refund
 * prompt. Any other kind closes an auto-renewal dialog and then runs a callback. Callers must pass
 * an owner and payload that match the kind, or the casts fail on click.
 */
package app.ui.common

import android.view.View
import app.pay.core.InviteDialogBase
import app.pay.core.PayManager
import com.tools.pay.R
import com.tools.pay.ui.SubRecordActivity
import com.ixrivia.pay.view.SubAutoRenewalDialog
import team.pay.model.SubscribeRecord

class ActionClickListener : View.OnClickListener {
    val kind: Int
    val owner: Any?
    val payload: Any?

    constructor(kind: Int, owner: Any?, payload: Any?) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                val listener = this.owner as PermissionDialog.OnConfirmListener?
                val dialog = this.payload as PermissionDialog
                // The listener is optional; when it is null, the click only dismisses the dialog.
                listener?.onConfirm()
                dialog.dismiss()
            }
            1 -> {
                val activity = this.owner as SubRecordActivity
                val record = this.payload as SubscribeRecord
                val uiBridge = PayManager.payConfig.uiBridge
                // Show the default refund prompt unless the host app handled the refund itself
                if (uiBridge?.handleRefund?.invoke(activity, record) != true) {
                    val inviteDialog = InviteDialogBase(activity)
                    InviteDialogBase.setMessage(inviteDialog, activity.getString(R.string.pay_sdk_refund_prompt))
                    inviteDialog.setPositiveButton(activity.getString(R.string.ok), watermark.ActionClickListener(1, activity, record))
                    inviteDialog.show()
                }
            }
            else -> {
                val dialog = this.owner as SubAutoRenewalDialog
                val function = this.payload as Function0<Unit>
                dialog.dismiss()
                function.invoke()
            }
        }
    }
}
