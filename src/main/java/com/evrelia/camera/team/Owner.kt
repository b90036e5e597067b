/*
 * Holds an owner's nickname and team nickname; CodeMemberInfo refers to it.
 */
package com.evrelia.camera.team

import androidx.annotation.Keep

@Keep
data class Owner(var nickname: String = "",
                 var teamNickname: String = "")
