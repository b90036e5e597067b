/*
 * One photo group, with its date, time, location, urls and member info.
 */
package com.evrelia.camera.team

import androidx.annotation.Keep

@Keep
data class Photos(var date: String = "",
                  var time: String = "",
                  var location: String = "",
                  var photoList: List<PhotoList> = listOf(),
                  var memberInfo: MemberInfo? = null) {
    /**
     * Replaces every dash with a slash, so 1-2-3 becomes 1/2/3.
     */
    fun getFormattedDate(): String {
        return date.replace("-", "/")
    }
}
