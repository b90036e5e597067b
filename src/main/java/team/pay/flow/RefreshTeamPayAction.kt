package team.pay.flow

import com.evrelia.camera.team.pay.TeamPayActivity

/**
 * 团队支付界面的动作处理。
 * 开启自动续费状态并启动支付流程。
 *
 * @param activity 目标 TeamPayActivity 实例
 */
internal class RefreshTeamPayAction(private val activity: TeamPayActivity) : Function0<Unit> {

    /**
     * Auto-renew is switched on before the purchase starts.
     */
    override fun invoke() {
        // 开启自动续费状态
        activity.updateAutoRenewState(true)
        // 启动购买流程
        activity.startPurchase()
    }

}
