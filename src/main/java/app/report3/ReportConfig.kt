/*
 * Holds the settings handed to ReportManager.init, where logEnable switches event logging and
 * omitted fields take their defaults.
 */
package app.report3

data class ReportConfig(
    val token: String?,
    val logEnable: Boolean,
    val appVersionCode: Int = 10_000,
    val umAppKey: String = "",
    val umMessageSecret: String = "",
    val umChannel: String = "organic",
    val paidUserCallback:(()->Unit)?=null,
)
