/*
 * Holds the team owner's avatar, id, nickname and team nickname, all nullable.
 */
package com.evrelia.camera.network.entity

import androidx.annotation.Keep

@Keep
data class Owner(
    var avatar: String? = null,
    var id: Long? = null,
    var nickname: String? = null,
    var teamNickname: String? = null
)
