/*
 * Turns bytes into text. The mask turns byte -1 into 255, which prints as ff instead of ffffffff.
 */
package text

object HexEncoder {
    /** Lowercase hex, two digits per byte. */
    @JvmStatic
    fun encode(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
