/*
 * Casts target according to kind, so a target of the wrong activity type throws
 * ClassCastException; any kind other than 1 or 6 ignores the click.
 */
package actions

import android.view.View
import com.evrelia.camera.crop.CropActivity
import com.ixrivia.pay.ui.AliPayActivity

/** 点击分发：1 为裁剪页的下一步（勾选原图时不裁剪），6 为会员页切换一次性购买的确认勾选 */
class CopyClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as CropActivity).run { saveImage(binding.cropCheckBox.isChecked) }
            6 -> {
                val activity = target as AliPayActivity
                // Passes the opposite of the view's activated state, not its checked state.
                activity.updateVipCheckState(!activity.binding.payOnceConfirmCheck.isActivated)
            }
        }
    }
}
