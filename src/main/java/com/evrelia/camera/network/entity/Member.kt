/*
 * Holds a team member's avatar, id and team nickname, all nullable.
 */
package com.evrelia.camera.network.entity

import androidx.annotation.Keep

@Keep
data class Member(
        var avatar: String? = null,
        var id: Long? = null,
        var teamNickname: String? = null
)
