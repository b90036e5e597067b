/*
 * Loads subscription and product data for the subscription screen and starts auto-renewal actions,
 * all in viewModelScope, so work is cancelled when the view model is cleared. The subscription
 * load reports through resultLiveData as PayResult values. Product lists go to a caller-supplied
 * callback. The agreement and cancel actions pass the view model itself to their loaders, and each
 * LiveData is wrapped in Lazy and created on first access.
 */
package com.ixrivia.pay.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.net.Request
import kotlinx.coroutines.launch
import app.pay.VipPayHelper
import app.pay.PaymentChannel
import app.pay.alipay.PlanNameLoader
import app.pay.alipay.AutoRenewAgreementLoader
import app.pay.alipay.AutoRenewalCanceller
import app.network2.Resource
import result.PayResult
import team.pay.model.Sku

class SubManagerViewModel : ViewModel() {
    val resultLiveData: Lazy<MutableLiveData<PayResult<Pair<*, *>>>> = lazy { MutableLiveData() }
    val stateLiveData: Lazy<MutableLiveData<PayResult<*>>> = lazy { MutableLiveData() }
    val agreementLiveData: Lazy<MutableLiveData<PayResult<Boolean>>> = lazy { MutableLiveData() }

    /** 方案码（find/code）与当前渠道的一次性商品 */
    fun loadProductList(channel: PaymentChannel, callback: (Resource<Pair<String, List<Sku>>>) -> Unit) {
        viewModelScope.launch {
            try {
                PlanNameLoader(this@SubManagerViewModel).load()
                val products = VipPayHelper.filterExcludeSubscriptions(channel)
                // Null products yields Failure. Otherwise the callback gets the plan read after
                // the loader above ran, paired with the product list.
                callback(if (products == null) Resource.Failure(IllegalStateException("no products")) else Resource.Success(VipPayHelper.selectedPlan to products))
            } catch (e: Exception) {
                callback(Resource.Failure(e))
            }
        }
    }

    /** 自动续费勾选框的初始状态（SKU 页面配置） */
    fun loadAutoRenewAgreement() {
        viewModelScope.launch { AutoRenewAgreementLoader(this@SubManagerViewModel).load() }
    }

    /** 取消自动续费 */
    fun cancelAutoRenewal() {
        viewModelScope.launch { AutoRenewalCanceller(this@SubManagerViewModel).load() }
    }

    fun loadSubscription() {
        viewModelScope.launch {
            try {
                val products = VipPayHelper.fetchAndCacheConfig()
                if (products == null) {
                    // A null config and a thrown exception both report -1 first, but they differ
                    // in the second code (-1 vs 0), and only the exception case carries the cause.
                    resultLiveData.value.value = PayResult(null, -1, -1, null)
                } else {
                    val api = Request.getSubscribeInfo(null)
                    resultLiveData.value.value = PayResult(Pair(products, api), 0, 0, null)
                }
            } catch (ex: Exception) {
                resultLiveData.value.value = PayResult(null, -1, 0, ex)
            }
        }
    }
}
