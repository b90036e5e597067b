package app.codec

import android.util.Base64

object ByteDecoder {
    /** Decodes Base64 text. */
    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
