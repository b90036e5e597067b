/*
 * Suspends on fetchSkuConfig and sets exactly one PayResult on the view model's agreement
 * LiveData. That result is the config's agreeButton, a fallback from the stored auto-renewal
 * config when there is no SKU config, or code -1 when anything throws. setValue must run on the
 * main thread, so load has to resume there.
 */
package app.pay.alipay

import androidx.lifecycle.MutableLiveData
import app.pay.VipPayHelper
import com.ixrivia.pay.ui.SubManagerViewModel
import result.PayResult

/**
 * Publishes the initial auto-renew agreement state to agreementLiveData.
 */
internal class AutoRenewAgreementLoader(private val viewModel: SubManagerViewModel) {

    suspend fun load(){
        try {
            val skuConfig = VipPayHelper.fetchSkuConfig()

            val value: MutableLiveData<PayResult<Boolean>> = viewModel.agreementLiveData.value as MutableLiveData<PayResult<Boolean>>
            // The SKU config's agreeButton wins. Otherwise the WeChat auto-renewal default is
            // used, and it is false if any part is null.
            if (skuConfig != null) {
                value.setValue(
                    PayResult(data = skuConfig.agreeButton)
                )
            } else {
                value.setValue(PayResult(data = VipPayHelper.wxConfig?.autoRenewalConfig?.autoRenewalChecked?:false))
            }

        }catch (e: Exception){
            // Failures are posted as code -1 with the exception attached.
            val value: MutableLiveData<PayResult<Boolean>> = viewModel.agreementLiveData.value as MutableLiveData<PayResult<Boolean>>
            // The try also covers the fetch and the cast, so a failed network call and a wrong
            // LiveData type both end in this result.
            value.setValue(PayResult(code = -1, exception = e))
        }
    }
}
