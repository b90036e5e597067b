/*
 * Finishes the hosting activity when the view's context is an Activity; otherwise the click does
 * nothing.
 */
package app.pay.alipay

import android.app.Activity
import android.view.View

/** “已取消自动续费”页：点击后关闭订阅管理页 */
class CanceledViewClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        (v.context as? Activity)?.finish()
    }
}
