package com.evrelia.camera.network.request

/**
 * 通过邀请码加入团队的请求。
 */
data class JoinTeamRequest(val teamCode: String)
