/*
 * A Dialog whose dismiss walks down context wrappers to the hosting Activity. It does nothing once
 * that activity is finishing or destroyed, and otherwise dismisses only while the dialog is
 * showing.
 */
package app.pay.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/** 关闭时先检查所在页面是否仍然存活的对话框 */
open class DismissableDialog(context: Context) : Dialog(context) {

    override fun dismiss() {
        var ctx = context
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        if (isShowing) super.dismiss()
    }
}
