/*
 * On click, starts the fixed package's launch intent from the clicked view's context; when there
 * is none, nothing happens.
 */
package app.pay.core

import android.view.View

/** 打开支付宝，让用户在支付宝里关闭自动续费 */
class AlipayOpenListener : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        context.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone")?.let {
            context.startActivity(it)
        }
    }
}
