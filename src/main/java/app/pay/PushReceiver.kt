/*
 * Turns push callbacks into reports and app actions. A received notice reports a show event and
 * posts a PushEvent requesting a personal-info refresh. A click reports a click event and opens
 * the message detail screen. Reports are skipped while VipPayHelper.onResult is unset.
 */
package app.pay

import android.app.Application
import event.PushEvent
import com.ixrivia.pay.push.MessageDetailActivity
import org.greenrobot.eventbus.EventBus
import app.pay.core.PushListener
import team.pay.model.Notice

class PushReceiver(private val application: Application) : PushListener {
    /**
     * 收到消息
     *
     * @param pushMessage 消息内容实体
     */
    override fun onPushReceived(pushMessage: Notice) {
        // 统计上报
        VipPayHelper.onResult?.invoke(
            "show_renew_noti",
            "renew_noti_show",
            "renew_noti_show",
            2,
        )
        // 刷新个人信息
        EventBus.getDefault().post(PushEvent().apply { refreshPersonal = true })
    }

    /**
     * 消息点击
     *
     * @param pushMessage 消息内容实体
     */
    override fun onPushClicked(pushMessage: Notice) {
        // 统计上报
        VipPayHelper.onResult?.invoke(
            "click_renew_noti",
            "renew_noti_click",
            "renew_noti_click",
            2,
        )
        // Starts from the application context held by this receiver, and the notice id selects
        // which message is shown.
        MessageDetailActivity.gotoMsgDetail(application, pushMessage.id, null)
    }
}
