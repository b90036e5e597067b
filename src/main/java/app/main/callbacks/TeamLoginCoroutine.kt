/*
 * Logs a team in through WeChat and stores the returned user info, yet never returns normally.
 * Missing or logged-in preferences stop it before any network call, and a failed response throws
 * RequestException.
 */
package app.main.callbacks

import app.network2.HasTeamException
import app.network2.RequestException
import app.pay.VipPayHelper
import app.team.TeamSession
import com.evrelia.camera.main.MainViewModel
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.network.request.LoginRequest

suspend fun MainViewModel.teamLogin(inputCode: String){
    val info = preferences
    if(info == null || info.isLoggedIn()){
        throw HasTeamException()
    }

    val wcOpenId = VipPayHelper.loginWithWeChat()
    val request = LoginRequest(wcOpenId)
    val response = service.login(request)

    if(!response.isSuccess)
        throw RequestException("80")

    // Throws a cast error if the result is not TeamUserInfo.
    TeamSession.saveLoginInfo(response.result as TeamUserInfo)

    // Storing the login info always ends in HasTeamException
    throw HasTeamException()
}
