/*
 * Serves as a second click listener that uses the same scheme as ActionClickListener: kind selects
 * the branch, and target is cast to the type that branch needs. Kind 0 reports a
 * notification-center click and opens the message list, 1 forwards a watermark click, 2 opens team
 * settings, 3 cancels a subscription in a coroutine, and any other value closes AliPayActivity.
 */
package app.main.callbacks

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.pay.VipPayHelper
import app.pay.core.CancelSubLambda
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.main.ui.TakePhotoOptionView
import com.evrelia.camera.team.TeamSetting
import com.evrelia.camera.team.mine.MyTeamActivity
import com.tools.pay.ui.SubInfoActivity
import com.ixrivia.pay.push.MessageListActivity
import com.ixrivia.pay.ui.AliPayActivity
import kotlinx.coroutines.launch

/**
 * 按 kind 分发各页面的点击事件
 */
 class ClickDispatcher(
        private val target: KeyEvent.Callback,
        private val kind: Int
): View.OnClickListener {
        override fun onClick(v: View?) {
                when (kind) {
                        0 -> {
                                with(target as MainActivity) {
                                        // The event is reported before the message list starts, so
                                        // it is already sent even if the launch throws.
                                        VipPayHelper.eventReporter?.invoke(
                                                "click_noti_center_entrance",
                                                "noti_center_entrance_click",
                                                "noti_center_entrance_click",
                                                2
                                        )
                                        // setFlags replaces any flags on the intent with
                                        // FLAG_ACTIVITY_NEW_TASK alone.
                                        startActivity(Intent(this, MessageListActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                }
                        }
                        1 -> {
                                with(target as TakePhotoOptionView) {
                                        optionListener?.onWatermarkClick()
                                }
                        }
                        2 -> {
                                with(target as MyTeamActivity) {
                                        startActivity(Intent(this, TeamSetting::class.java))
                                }
                        }
                        3 -> {
                                with(target as SubInfoActivity) {
                                        // Because it runs in lifecycleScope, CancelSubLambda is
                                        // cancelled when the activity's lifecycle is destroyed.
                                        lifecycleScope.launch(block = CancelSubLambda(this))
                                }
                        }
                        else -> {
                                // Every kind other than 0 to 3 lands here, so target must be an
                                // AliPayActivity.
                                with(target as AliPayActivity) {
                                        finish()
                                }
                        }
                }
        }
}
