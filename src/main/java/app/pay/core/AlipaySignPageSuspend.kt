package app.pay.core

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.net.Request
import com.tools.pay.platform.SignPageCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.pay.platform.PayCallback
import app.pay.platform.PayRequest
import util.ToastUtil

class AlipaySignPageSuspend(
    private val signClient: PayRequest,
    private val callback: PayCallback
) {

    suspend fun execute() {
        val type = signClient.getPlatform().getType()
        // Suspends until the order is created, and a null result is reported as -3.
        val result = Request.createPayment(signClient.sku.id, type, signClient.getParams())

        if (result == null) {
            PayCallback.notify(callback, -3)
            return
        }

        // alipayParams is preferred, and sign is used only when alipayParams is null or empty.
        val signParams = if (result.alipayParams.isNullOrEmpty()) {
            result.sign
        } else {
            result.alipayParams
        }

        if (signParams.isNullOrEmpty()) {
            PayCallback.notify(callback, -3)
            return
        }

        // If the activity is no longer available, the flow reports -99 and stops before any
        // launch.
        val activity = signClient.getActivity() ?: run {
            PayCallback.notify(callback, -99)
            return
        }
        // resultCode 不为 "0" 时直接调起支付，否则打开周期扣款签约页
        if (result.resultCode != "0") {
            // The callback is stored before the coroutine starts, so the payment flow can find it.
            PaySignChecker.callback = callback
            // lifecycleScope ties the payment coroutine to the activity, and other activities get
            // a fresh MainScope.
            if (activity is ComponentActivity) {
                activity.lifecycleScope.launch {
                    aliPay(activity, signParams)
                }
            } else {
                MainScope().launch {
                    aliPay(activity, signParams)
                }
            }
            return
        }
        // Checks by package name that the Alipay app is installed. Only NameNotFoundException maps
        // to null, which is reported as -10.
        val pkgInfo = try {
            PayManager.getAppContext().packageManager
                .getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        if (pkgInfo == null) {
            PayCallback.notify(callback, -10)
            return
        }

        PaySignChecker.callback = callback

        // Removing any earlier watcher keeps at most one registered across repeated calls.
        // Clearing the field leaves none on the ComponentActivity path.
        PaySignChecker.lifecycleWatcher?.let { oldWatcher ->
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(oldWatcher)
        }
        PaySignChecker.lifecycleWatcher = null
        // ComponentActivity runs SignPageCoroutine in its lifecycleScope, and other activities get
        // a ResumeActivityWatcher registered on the Application.
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch {
                SignPageCoroutine(activity)
            }
        } else {
            ResumeActivityWatcher(activity).also { watcher ->
                PaySignChecker.lifecycleWatcher = watcher
                (activity.applicationContext as Application).registerActivityLifecycleCallbacks(watcher)
            }
        }

        val schemeUrl = if (signParams.startsWith("alipays://platformapi/startapp")) {
            signParams
        } else {
            val encoded = Uri.encode(signParams)
            "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=${encoded}"
        }

        ToastUtil.show("open alipay sign page\n$schemeUrl")
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl))
            // NEW_TASK is required because the activity is started from the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PayManager.getAppContext().startActivity(intent)
        } catch (e: Exception) {
            // If the URL cannot be opened, the stored callback gets -1 and is cleared so it is not
            // notified again later.
            PaySignChecker.callback?.let { cb -> PayCallback.notify(cb, -1) }
            PaySignChecker.callback = null
        }

    }
}
