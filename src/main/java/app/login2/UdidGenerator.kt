/*
 * Makes the udid as a source tag plus a dash-free UUID. The UUID is name-based, and so stable, for
 * a non-blank adid, or random otherwise. Each call overwrites both the in-memory udid and the
 * key_udid preference.
 */
package app.login2

import java.util.UUID

/**
 * 生成自定义设备ID
 */
object UdidGenerator {

    var udid: String = ""

    fun generateUdid(src: String, adid: String?): String {
        val cadid: String
        udid = if (adid.isNullOrBlank()) {
            cadid = UUID.randomUUID().toString()
            src + cadid.replace("-", "")
        } else {
            cadid = UUID.nameUUIDFromBytes(adid.toByteArray(Charsets.UTF_8)).toString()
            src + cadid.replace("-", "")
        }

        PrefsProvider.instance.prefs.edit().putString("key_udid", udid).apply()
        return udid
    }

}
