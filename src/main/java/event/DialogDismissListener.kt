package event

import android.app.Activity
import android.content.DialogInterface

/** 弹窗关闭时一并关闭所在的透明页面 */
class DialogDismissListener(private val activity: Activity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
