/*
 * Runs a logout for AliPayActivity: it shows loading, runs LogoutTask on the IO dispatcher, toasts
 * the outcome and hides loading again. Call it from a main-thread coroutine, because it touches
 * views and toasts before and after the IO switch.
 */
package app.pay.alipay

import android.widget.Toast
import com.ixrivia.pay.R
import com.ixrivia.pay.ui.AliPayActivity
import kotlinx.coroutines.Dispatchers
import login.config.LogoutTask
import kotlinx.coroutines.withContext

class LogoutCoroutine(
    private val activity: AliPayActivity,
    private val callback: () -> Unit
) {
    suspend fun invoke() {
        activity.showLoading()
        val result = withContext(
            Dispatchers.IO,
            LogoutTask(null)
        )
        // The subscription is reloaded and the callback run only on success.
        if (result) {
            Toast.makeText(
                activity,
                R.string.mzsyxj_pay_logout_success,
                Toast.LENGTH_SHORT
            ).show()
            activity.apply {
                viewModel.loadSubscription()
            }
            callback.invoke()
        } else {
            Toast.makeText(
                activity,
                R.string.mzsyxj_pay_logout_fail,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Reached on both outcomes, so loading is dismissed after success or failure.
        activity.hideLoading()
    }
}
