/*
 * Bundles a login token with the team and user records, each nullable.
 */
package com.evrelia.camera.network.entity

import androidx.annotation.Keep

@Keep
data class TeamUserInfo(
        var loginToken: String? = null,
        var teamInfo: TeamInfo? = null,
        var userInfo: UserInfo? = null
)
