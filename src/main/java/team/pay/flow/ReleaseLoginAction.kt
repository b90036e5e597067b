package team.pay.flow

import app.pay.VipPayHelper
import com.product.base.network.BaseResponse
import kotlinx.coroutines.CoroutineScope
import com.evrelia.camera.network.request.LoginRequest
import com.evrelia.camera.team.pay.TeamPayViewModel

/**
 * 发送 LoginRequest 的动作处理类。
 * 先获取微信登录码，再将其发送到后端服务。
 *
 * @param viewModel 关联的团队支付视图模型
 */
internal class ReleaseLoginAction(
    private val viewModel: TeamPayViewModel,
) : suspend (CoroutineScope) -> BaseResponse<*> {

    /**
     * The WeChat login code has to be obtained first, because it goes into LoginRequest.
     */
    override suspend operator fun invoke(scope: CoroutineScope): BaseResponse<*> {
        val wechatCode = VipPayHelper.loginWithWeChat()
        val loginRequest = LoginRequest(wechatCode)
        return viewModel.payService.value.login(loginRequest)
    }
}
