package com.ixrivia.pay.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.net.Request
import kotlinx.coroutines.launch
import app.pay.VipPayHelper
import payresult.PayResult

class SubManagerViewModel : ViewModel() {
    /**
     * Each LiveData is created on first value access, not with the view model.
     */
    val resultLiveData: Lazy<MutableLiveData<PayResult<Pair<*, *>>>> = lazy { MutableLiveData() }
    val stateLiveData: Lazy<MutableLiveData<Any?>> = lazy { MutableLiveData() }
    val extraLiveData: Lazy<MutableLiveData<Any?>> = lazy { MutableLiveData() }

    fun loadSubscription() {
        viewModelScope.launch {
            try {
                val products = VipPayHelper.fetchAndCacheConfig()
                if (products == null) {
                    // Missing config gives codes -1/-1 and no exception.
                    resultLiveData.value.value = PayResult(null, -1, -1, null)
                } else {
                    // Subscription info is requested only after config loads. A failure here lands
                    // in the catch below.
                    val api = Request.getSubscribeInfo(null)
                    resultLiveData.value.value = PayResult(Pair(products, api), 0, 0, null)
                }
            } catch (ex: Exception) {
                // Any failure gives codes -1/0 and carries the exception.
                resultLiveData.value.value = PayResult(null, -1, 0, ex)
            }
        }
    }
}
