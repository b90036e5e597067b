/*
 * The phone channel as a String supplier, so it can be passed wherever a function is expected.
 */
package app.login2

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * Reads the channel from the shared login params on every call, without caching.
 */
object PhoneChannelProvider : () -> String {
    override fun invoke(): String = PhoneLoginHelper.params.phoneChannel
}
