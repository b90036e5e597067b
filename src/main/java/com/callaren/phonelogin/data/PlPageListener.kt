/*
 * A single-method callback; each implementation decides how its page closes.
 */
package com.callaren.phonelogin.data

/**
 * An open SMS login page; PhoneLoginHelper.closeLoginPage calls onListener to close it.
 */
interface PlPageListener {
    fun onListener()
}
