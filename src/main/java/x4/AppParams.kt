/*
 * Only channel and appKey come from the constructor; the other four fields start as empty strings
 * or zero.
 */
package x4

/**
 * What the network stack sends about the app: the channel and app key the app passes in, the
 * package and version that AppConfig.init reads from the installed package.
 */
class AppParams(val channel: String, val appKey: String = "") {
    var appId: String = ""
    var packageName: String = ""
    var versionName: String = ""
    var versionCode: Long = 0L
}
