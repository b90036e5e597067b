package actions

import android.view.View
import com.ixrivia.pay.ui.AliPayActivity

/** 会员页的点击分发：6 为切换一次性购买的确认勾选 */
class CopyClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> {
                val activity = target as AliPayActivity
                activity.updateVipCheckState(!activity.binding.payOnceConfirmCheck.isActivated)
            }
        }
    }
}
