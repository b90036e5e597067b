/*
 * Holds a user's profile and VIP fields; userVipExpireTime and teamVipExpireTime alone are
 * non-null, defaulting to 0.
 */
package com.evrelia.camera.network.entity

import androidx.annotation.Keep

@Keep
data class UserInfo(
        var avatar: String? = null,
        var id: Long? = null,
        var nickname: String? = null,
        var teamNickname: String? = null,
        var vipExpireTime: Long? = null,
        var vipStatus: Int? = null,
        var userVipExpireTime: Long = 0,
        var teamVipExpireTime: Long = 0
)
