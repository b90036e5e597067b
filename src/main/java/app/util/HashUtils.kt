package app.util

import java.security.MessageDigest

object HashUtils {
    /**
     * MD5 of the UTF-8 bytes as uppercase hex, the same digest as DeviceUtils.md5.
     */
    @JvmStatic
    fun hash(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02X".format(it.toInt() and 0xff) }
}
