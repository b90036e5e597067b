/*
 * Fetches the plan code and stores it in VipPayHelper.selectedPlan, using "PLAN1" when the code is
 * null or empty.
 */
package app.pay.alipay

import androidx.lifecycle.MutableLiveData
import app.pay.VipPayHelper
import com.ixrivia.pay.ui.SubManagerViewModel
import result.PayResult

internal class PlanNameLoader(private val viewModel: SubManagerViewModel) {
    suspend fun load(){
        try {
            val paymentInfo = VipPayHelper.fetchFindCode()
            // 1. 优先处理有效数据场景
            val code = paymentInfo?.planCode?.takeIf { pc -> pc.isNotEmpty() }
            // 2. 为空时回退到默认套餐
            VipPayHelper.selectedPlan = code ?: "PLAN1"
        } catch (e: Exception) {
            // On any exception, the LiveData held as the value of stateLiveData receives a
            // PayResult with code -1 that carries the exception.
            val value1: MutableLiveData<PayResult<Boolean>> = viewModel.stateLiveData.value as MutableLiveData<PayResult<Boolean>>
            value1.setValue(PayResult(code = -1, exception = e))
        }
    }
}
