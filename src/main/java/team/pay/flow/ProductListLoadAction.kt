/*
 * Turns a product-list load result into the products shown on the pay page. Null or empty success
 * data and a NullDataException failure both fall back to VipPayHelper.defaultProducts(). Any other
 * failure shows a toast and applies nothing. Whichever list is used goes through
 * TeamPayActivity.applyProducts before showProducts receives it.
 */
package team.pay.flow

import android.widget.Toast
import app.network2.NullDataException
import app.network2.Resource
import app.pay.VipPayHelper
import com.evrelia.camera.R
import com.evrelia.camera.team.pay.TeamPayActivity
import team.pay.model.Sku

/**
 * 支付产品加载操作处理类。
 * 负责处理支付产品的加载结果，并更新界面状态。
 *
 * @param result 加载结果
 * @param activity 关联的支付活动实例
 */
internal class ProductListLoadAction(
    private val result: Resource<*>,
    private val activity: TeamPayActivity,
) {
    operator fun invoke() {
        when (result) {
            is Resource.Success -> {
                // Null and an empty collection are handled alike: data = emptyList() selects the
                // default products, just as null does.
                val data = result.data as Collection<*>?
                val productList = if (data == null || data.isEmpty()) {
                    VipPayHelper.defaultProducts()
                } else {
                    result.data as List<Sku>
                }
                TeamPayActivity.applyProducts(activity, productList)
                    .also { activity.showProducts(it) }
            }

            is Resource.Failure -> {
                val productList = when (result.exception) {
                    is NullDataException -> {
                        VipPayHelper.defaultProducts()
                    }

                    else -> {
                        Toast.makeText(
                            activity,
                            R.string.msg_get_product_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                        // Null skips the apply step below, so this action puts no new product list
                        // on screen.
                        null
                    }
                }

                productList?.let {
                    TeamPayActivity.applyProducts(activity, it)
                        .also { products -> activity.showProducts(products) }
                }
            }

            else -> {}
        }
    }
}
