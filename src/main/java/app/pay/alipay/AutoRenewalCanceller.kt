/*
 * Calls PayManager.unsubscribe with argument 1 and reduces the reply to a PayResult on the view
 * model's state LiveData. It posts data true when the status reports success, code -1 with subCode
 * -1 otherwise, or code -1 with the exception when the call throws. setValue must run on the main
 * thread.
 */
package app.pay.alipay

import androidx.lifecycle.MutableLiveData
import app.pay.VipPayHelper
import app.pay.core.PayManager
import com.ixrivia.pay.ui.SubManagerViewModel
import result.PayResult

/**
 * Posts the unsubscribe outcome to stateLiveData. setValue requires the caller to run on the main
 * thread.
 */
internal class AutoRenewalCanceller(private val viewModel: SubManagerViewModel) {
    suspend fun load(){
        try {
            val cancelResult = PayManager.unsubscribe(1)
            // A null result or null status counts as failure.
            val isRefund = cancelResult?.status?.isSuccess() == true
            val value1 = viewModel.stateLiveData.value as MutableLiveData<PayResult<Boolean>>
            // The two failure shapes differ: a refused cancel sets subCode -1, while a thrown call
            // carries the exception.
            value1.value = if (isRefund) {
                PayResult(data = true)
            } else {
                PayResult(code = -1, subCode = -1)
            }
        } catch (e: Exception) {
            // Exceptions become a code -1 result, so observers see a failure instead of a crash.
            val value1 = viewModel.stateLiveData.value as MutableLiveData<PayResult<Boolean>>
            value1.value = PayResult(code = -1, exception = e)
        }
    }
}
