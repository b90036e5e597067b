/*
 * Records the outcome of a team-info request in TeamSession. Results other than Success are
 * ignored and leave the existing state as it was.
 */
package app.team

import app.network2.Resource
import com.evrelia.camera.network.entity.TeamUserInfo

/**
 * 处理团队信息请求的结果。
 *
 * 成功且带有数据时保存团队用户信息，成功但没有数据时标记为未加入团队。
 *
 * @param result 数据层返回的结果
 */
class TeamInfoCollector : suspend (Resource<*>) -> Unit {
    override suspend fun invoke(result: Resource<*>) {
        if (result is app.network2.Resource.Success<*>) {
            val userInfo = result.data as TeamUserInfo?
            if (userInfo != null) {
                TeamSession.saveTeamUserInfo(userInfo)
            } else {
                // Only the flag is cleared here: no event is posted and the cached user info is
                // not touched.
                TeamSession.hasTeam.set(false)
            }
        }
    }
}
