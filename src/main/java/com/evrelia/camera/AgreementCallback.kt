/*
 * Handles the user's answer to the privacy agreement: it saves the answer, starts SDK and payment
 * setup, and then moves the StepRunner on to its next step.
 */
package com.evrelia.camera

import app.pay.VipPayHelper
import settings.AppPreferences

class AgreementCallback(private val host: StepRunner) : Function1<Boolean, Unit> {

    override fun invoke(agreed: Boolean) {
        // The answer is saved before initSdks runs, because initSdks checks isPrivacyAccepted on
        // these preferences and returns early without acceptance.
        AppPreferences.getInstance(host.context.applicationContext).apply {
            putBoolean(privacyKey, agreed)
        }
        // 初始化各 SDK（配置未开启时内部会跳过）
        MainInitializer.instance.initSdks()

        // vipPay
        VipPayHelper.onAppStart(App.ApplicationHolder.getApplication())

        // 继续执行下一步
        host.runStep(++host.currentStep)
    }
}
