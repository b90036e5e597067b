/*
 * Routes a view click by kind: 0 passes an editable watermark item to its callback, and any other
 * value starts a refund for a subscription record while the pay dialog is shown.
 */
package watermark

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tools.pay.ui.RefundCoroutine
import com.tools.pay.ui.SubRecordActivity
import kotlinx.coroutines.launch
import app.pay.core.PayManager
import team.pay.model.SubscribeRecord

class ActionClickListener(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind 0：编辑项点击；其他：订阅记录退订
        when (kind) {
            // target and arg are cast to the kind's expected types, so each kind must be built
            // with matching objects.
            0 -> {
                val item = target as EditItem
                val callback = arg as (EditItem) -> Unit
                // Items with arrowShow false, the Time and Coordinate rows from WatermarkMapper,
                // ignore clicks.
                if (item.arrowShow) callback(item)
            }
            else -> {
                val activity = target as SubRecordActivity
                val record = arg as SubscribeRecord
                PayManager.showPayDialog(activity)
                // The refund runs in the activity's lifecycle scope, and the dialog is dismissed
                // only after refund() returns.
                activity.lifecycleScope.launch {
                    RefundCoroutine(record, activity).refund()
                    PayManager.dismissPayDialog(activity)
                }
            }
        }
    }
}
