/*
 * Carries the app and token values for one phone-number login request.
 */
package login

/**
 * 本机号码一键登录参数对象
 */
data class PhoneLoginParams(
    val pkg: String,
    val versionCode: Int,
    val versionName: String,
    val phoneChannel: String,
    val token: String,
    val reserved: String = ""
) {
    /**
     * Prints token and reserved right after phoneChannel, with no labels or separators.
     */
    override fun toString(): String =
        "PhoneLoginParams(pkg=$pkg, versionCode=$versionCode, versionName=$versionName, phoneChannel=$phoneChannel$token$reserved)"
}
