/*
 * Holds the team login state in a process-wide singleton: an atomic hasTeam flag plus a token and
 * user info stored through AppPreferences. Saving or clearing updates the stored data and the
 * flag, then posts a TeamStatusEvent on the default EventBus so that subscribers learn whether a
 * team exists. The read helpers fetch user info through AppPreferences.getInstance on each call.
 * Each preferences step is skipped when getInstance returns null.
 */
package app.team

import app.main.callbacks.TeamStatusEvent
import app.report3.ReportManager
import com.evrelia.camera.App
import com.evrelia.camera.network.entity.TeamInfo
import com.evrelia.camera.network.entity.TeamUserInfo
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import settings.AppPreferences

object TeamSession {
    /** 日志标签 */
    const val logTag = "TMM"

    /**
     * 当前用户是否已加入团队
     */
    val hasTeam = AtomicBoolean(false)

    /**
     * 保存登录信息：带有登录令牌时上报登录成功并保存令牌，然后保存团队用户信息。
     */
    fun saveLoginInfo(teamUserInfo: TeamUserInfo?) {
        // isNullOrEmpty is true on a null receiver, so a null user info, a null token and an empty
        // token all count as having no token.
        val hasToken = !teamUserInfo?.loginToken.isNullOrEmpty()

        if (hasToken) {
            ReportManager.reportEvent("success", "wx_login_success", "")
            val userCache = AppPreferences.getInstance(App.ApplicationHolder.getApplication())
            if (userCache != null) {
                userCache.putString(userCache.tokenKey, teamUserInfo?.loginToken)
            }
        }
        // User info is saved whether or not a token was present.
        if (teamUserInfo != null) {
            saveTeamUserInfo(teamUserInfo)
        }
    }

    /**
     * 清除登录令牌与用户信息，并通知未加入团队。
     */
    fun clearSession() {
        // The token and user info are each skipped if AppPreferences.getInstance returns null, but
        // hasTeam is still reset and the event is still posted.
        val userCache = AppPreferences.getInstance(App.ApplicationHolder.getApplication())
        if (userCache != null) {
            // Storing null is how the token is cleared.
            userCache.putString(userCache.tokenKey, null as String?)
        }

        val userInfoCache = AppPreferences.getInstance(App.ApplicationHolder.getApplication())
        userInfoCache?.setUserInfo(null)

        hasTeam.set(false)
        EventBus.getDefault().post(
            TeamStatusEvent().also {
                it.hasTeam = false
            }
        )
    }

    /**
     * 保存团队用户信息，并通知是否已加入团队
     */
    fun saveTeamUserInfo(teamUserInfo: TeamUserInfo?) {
        // A null user info changes nothing: no flag update and no event.
        if (teamUserInfo == null) {
            return
        }
        val userCache = AppPreferences.getInstance(App.ApplicationHolder.getApplication())
        userCache?.setUserInfo(teamUserInfo)
        // hasTeam follows whether teamInfo is present, and exactly one event carrying the same
        // value is posted after it.
        hasTeam.set(teamUserInfo.teamInfo != null)

        if (teamUserInfo.teamInfo != null) {
            EventBus.getDefault().post(
                TeamStatusEvent().also { it.hasTeam = true }
            )
        } else {
            EventBus.getDefault().post(
                TeamStatusEvent().also { it.hasTeam = false }
            )
        }
    }

    /**
     * 返回 TeamUserInfo，没有返回null
     */
    fun getCachedUserInfo(): TeamUserInfo? {
        val userCache = AppPreferences.getInstance(App.ApplicationHolder.getApplication())
        return userCache?.getCachedUserInfo()
    }

    /**
     * 是否团队所有者
     *
     * 如果用户未加入任何团队（teamInfo为null/isOwner为null），返回false。
     */
    val isTeamOwner: Boolean
        get() {
            val userCache = AppPreferences.getInstance(App.ApplicationHolder.getApplication())
            val userInfo = userCache?.getCachedUserInfo()

            // 检查是否加入了团队
            if (userInfo?.teamInfo == null) return false

            // 检查是否为所有者
            return userInfo.teamInfo?.isOwner == 1
        }

    /**
     * 检查团队VIP是否过期
     */
    val isTeamVipExpired: Boolean
        get() {
            val userCache = AppPreferences.getInstance(App.ApplicationHolder.getApplication())
            val userInfo = userCache?.getCachedUserInfo()
            // When there is no cached user, the VIP is reported as not expired.
            val user = userInfo?.userInfo ?: return false

            // Expiry times are compared in milliseconds against now minus 3,600,000; for example,
            // an expiry of 1,000,000 counts as expired only once now passes 4,600,000.
            val now = System.currentTimeMillis()
            // -1 means permanent, so it never expires.
            if (user.teamVipExpireTime == -1L) return false
            // 允许1小时宽限时间
            return user.teamVipExpireTime < (now - 3600 * 1000L)
        }

    /**
     * 更新团队名称
     */
    fun updateTeamName(newName: String) {
        val userCache = AppPreferences.getInstance(App.ApplicationHolder.getApplication())
        val userInfo = userCache?.getCachedUserInfo()
        val teamInfo: TeamInfo? = userInfo?.teamInfo
        if (teamInfo != null) {
            // This changes the cached object in place; it only persists because of the write
            // below, and no event is posted and hasTeam stays the same.
            teamInfo.name = newName
        }

        val userInfoCache = AppPreferences.getInstance(App.ApplicationHolder.getApplication())
        // The write happens even when there is no team; if no user info was cached, null is passed
        // to setUserInfo.
        userInfoCache?.setUserInfo(userInfo)
    }
}
