/*
 * Click listener for one product item that hands its parent container and Sku to the activity for
 * binding.
 */
package app.pay.alipay

import android.view.View
import android.widget.FrameLayout
import com.ixrivia.pay.ui.AliPayActivity
import team.pay.model.Sku

/**
 * 商品点击监听器：触发产品绑定流程。
 */
class SubProductClickListener(
    private val activity: AliPayActivity,
    private val viewItemParent: FrameLayout,
    private val subProductItem: Sku,
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.bindSelectedProduct(viewItemParent, subProductItem)
    }

}
