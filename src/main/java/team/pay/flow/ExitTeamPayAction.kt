package team.pay.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import app.team.TeamSession
import app.team.action.RefreshEvent
import com.evrelia.camera.team.mine.MyTeamActivity
import com.evrelia.camera.team.pay.TeamPayActivity

/**
 * 退出团队支付活动的动作处理。
 * 显示加载状态并等待一秒后，发送刷新事件或跳转到我的团队页面，然后结束当前页面。
 *
 * @param activity 目标团队支付活动实例
 */
internal class ExitTeamPayAction(private val activity: TeamPayActivity) {

    /**
     * 针对团队支付活动的操作进行处理，包括发送事件通知以及页面跳转。
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Loading stays visible for one second, then while the user info is loaded again (the paid
        // package made or renewed the team on the server), before the page is left.
        activity.showLoading()
        delay(1000L)
        runCatching { FetchTeamDataAction(activity.viewModel)(scope) }.onSuccess { TeamSession.saveTeamUserInfo(it.result) }
        activity.hideLoading()
        // Either branch ends with finish().
        if (activity.nextSubLazy.value) {
            // 发送刷新事件通知
            EventBus.getDefault().post(RefreshEvent().apply { refresh = true })
        } else {
            // 否则跳转到我的团队页面
            MyTeamActivity.Launcher.start(activity, true)
        }
        // 结束团队支付活动
        activity.finish()
    }

}
