/*
 * Holds a member's name, code and owner flag, with an optional Owner.
 */
package com.evrelia.camera.team

import androidx.annotation.Keep

@Keep
data class CodeMemberInfo(var name: String = "",
                          var code: String = "",
                          var isOwner: Int = 0,
                          var owner: Owner? = null)
