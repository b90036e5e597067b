/*
 * Carries a member's team nickname and avatar string, both empty by default.
 */
package com.evrelia.camera.team

import androidx.annotation.Keep

@Keep
data class MemberInfo(var teamNickname: String = "",
                      var avatar: String = "")
