/*
 * Returns the UTF-8 bytes of text unchanged, so the same string always gives the same bytes.
 */
package app.codec

/**
 * The decoder CipherUtils calls for its hidden class name and IV. Those strings stay hidden, so this
 * decodes nothing: it hands the text's bytes back as they are.
 */
object ByteDecoder {
    @JvmStatic
    fun decode(text: String): ByteArray = text.toByteArray()
}
