/*
 * Forwards each click to TeamPayActivity.selectSubProduct with the parent ViewGroup and Sku fixed
 * at construction, rather than the clicked view.
 */
package team.pay.flow

import android.view.View
import android.view.ViewGroup
import com.evrelia.camera.team.pay.TeamPayActivity
import team.pay.model.Sku

internal class SubProductClickListener(
    private val activity: TeamPayActivity,
    private val viewItemParent: ViewGroup,
    private val subProductItem: Sku,
) : View.OnClickListener{
    override fun onClick(v: View) {
        activity.selectSubProduct(viewItemParent, subProductItem)
    }
}
