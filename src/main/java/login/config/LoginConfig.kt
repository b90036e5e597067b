/*
 * Holds the application's login settings; only applicationId and subChannel lack defaults, and
 * toString lists every field, so channel a with subChannel b shows as channel=ab.
 */
package login.config

data class LoginConfig(
    val applicationId: String,
    val versionCode: Int = 10000,
    val versionName: String = "",
    val channel: String = "",
    val subChannel: String,
    val privacyUrl: String = "",
    val agreementUrl: String = "",
    val loginSecret: String = "",
) {
    // subChannel is printed right after channel, without a label of its own
    override fun toString(): String =
        "LoginConfig(applicationId=$applicationId, versionCode=$versionCode, versionName=$versionName, " +
            "channel=$channel$subChannel, privacyUrl=$privacyUrl, agreementUrl=$agreementUrl, " +
            "loginSecret=$loginSecret)"
}
