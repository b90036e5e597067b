/*
 * Renders a team user info load result on TeamPayActivity. A success fills the nickname, the
 * membership status text, the circle-cropped avatar and the join button's visibility from
 * TeamUserInfo. A PayException failure shows a toast. A LogoutException failure opens
 * TeamIntroActivity and posts LogoutEvent. Other results and other exception types change nothing.
 */
package team.pay.flow

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import app.event.LogoutEvent
import app.network2.LogoutException
import app.network2.PayException
import app.network2.Resource
import com.bumptech.glide.Glide
import com.evrelia.camera.R
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.team.TeamIntroActivity
import com.evrelia.camera.team.pay.TeamPayActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 加载团队用户信息的动作处理。
 * 管理网络请求结果，并更新 UI。
 *
 * @param result 网络请求结果
 * @param activity 目标活动实例
 */
internal class TeamInfoLoadAction(
    private val result: Resource<*>,
    private val activity: TeamPayActivity,
) {

    operator fun invoke() {
        when {
            result is Resource.Success -> {
                // Null data returns early, so none of the views below are touched.
                val teamUserInfo = result.data as TeamUserInfo? ?: return
                val userInfo = teamUserInfo.userInfo
                activity.binding.nicknameText.text = userInfo?.teamNickname

                // Any expire time other than the two special values goes to Date as epoch
                // milliseconds and is formatted as yyyy/MM/dd in the default time zone. A null
                // userInfo yields null, which clears the status text.
                val message = when {
                    userInfo == null -> null

                    // 判断是否为永久团队会员
                    userInfo.teamVipExpireTime == -1L ->
                        activity.getString(R.string.msg_already_join_team)

                    // 判断是否没有团队会员
                    userInfo.teamVipExpireTime == 0L ->
                        activity.getString(R.string.msg_app_not_join_team)


                    // 处理团队会员到期日期的格式化与样式显示
                    else -> {
                        val format =
                            SimpleDateFormat("yyyy/MM/dd").format(Date(userInfo.teamVipExpireTime))
                        val expireTime =
                            activity.getString(R.string.msg_team_vip_expire_date_time, format)
                        val spannableString = SpannableString(expireTime)
                        val fgSpan = ForegroundColorSpan(ContextCompat.getColor(activity,R.color.colorAccent))
                        // The span runs from the first place the formatted date appears in the
                        // message to the message's end. Any text that follows the date is colored
                        // too.
                        spannableString.setSpan(
                            fgSpan,
                            expireTime.indexOf(format),
                            expireTime.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString
                    }
                }

                // 在 UI 上显示会员过期时间信息
                activity.binding.vipStatusText.text = message

                // 使用 Glide 加载并显示用户头像
                Glide.with(activity).load(userInfo?.avatar).circleCrop().into(activity.binding.avatarImage)

                // 根据团队信息的存在与否更新加入团队按钮的显示状态
                activity.binding.joinTeamBtn.visibility =
                    if (teamUserInfo.teamInfo != null) View.GONE else View.VISIBLE
            }

            result is Resource.Failure -> {
                when (result.exception) {
                    is PayException -> {
                        Toast.makeText(activity, R.string.msg_app_bad_response, Toast.LENGTH_LONG).show()
                    }

                    is LogoutException -> {
                        // A logout opens the intro screen and posts LogoutEvent, but this action
                        // does not finish TeamPayActivity itself.
                        TeamIntroActivity.Launcher.start(activity)
                        EventBus.getDefault().post(LogoutEvent())
                    }
                }
            }
        }
    }

}
