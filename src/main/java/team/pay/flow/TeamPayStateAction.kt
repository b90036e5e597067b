/*
 * Maps a package-config result to the auto-renew toggle on TeamPayActivity. A success uses the
 * PkgConfig's agreeButton. A failure falls back to autoRenewalChecked in the WeChat auto-renewal
 * config, and a missing config there means off.
 */
package team.pay.flow

import app.network2.Resource
import app.pay.VipPayHelper
import com.evrelia.camera.team.pay.TeamPayActivity
import team.pay.model.PkgConfig

/**
 * 处理 TeamPayActivity 中的支付状态变化的动作。
 * 当支付状态发生变化时，更新自动续费状态。
 *
 * @param activity 目标 TeamPayActivity 实例
 */
internal class TeamPayStateAction(
    private val activity: TeamPayActivity,
) : (Resource<*>) -> Unit {

    /**
     * 当支付状态发生变化时，根据 [Resource] 类型进行不同操作。
     *
     * @param result 支付结果
     */
    override fun invoke(result: Resource<*>) {
        // Results that are neither Success nor Failure leave the toggle as it is.
        when (result) {
            is Resource.Success -> {
                // 成功时，按返回的配置更新自动续费状态
                activity.updateAutoRenewState(
                    (result.data!! as PkgConfig).agreeButton
                )
            }

            is Resource.Failure -> {
                // 失败时，根据微信支付配置决定自动续费状态
                activity.updateAutoRenewState(
                    VipPayHelper.wxConfig?.autoRenewalConfig?.autoRenewalChecked == true
                )
            }

            else -> {}
        }
    }
}
