/*
 * Describes a team: its code, name, owner, member list and member cap; every field may be null.
 */
package com.evrelia.camera.network.entity

import androidx.annotation.Keep

@Keep
data class TeamInfo(
        var code: String? = null,
        var isOwner: Int? = null,
        var maxMembers: Int? = null,
        var members: List<Member>? = null,
        var name: String? = null,
        var owner: Owner? = null
)
