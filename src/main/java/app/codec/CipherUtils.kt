/*
 * Collects unrelated helpers in one object that also serves Gson as an ObjectConstructor. The
 * cipher path is password-based AES/CBC: createKeySpec supplies a PBEKeySpec with a new 16-byte
 * salt, encryptHex derives the key and emits salt plus cipher text as uppercase hex, and
 * decryptHex reverses it by rereading the salt from the first 16 bytes. Both directions use the
 * vector from buildIv. parseResult and parseKeyValues turn a semicolon-separated key={value}
 * string into a map, with a fixed fallback when parsing fails; the rest cover regex groups, class
 * names and RecyclerView direction.
 */
package app.codec

import androidx.camera.video.PayCodeMapper.Companion.describePayCode
import androidx.camera.video.PayCodeMapper.Companion.toOldCode
import androidx.camera.video.PayCodeMapper.Companion.toPayCode
import androidx.recyclerview.widget.RecyclerView
import app.layout.ReverseLayoutInfo
import app.report.ErrorReporter
import app.request.RequestContext
import com.google.gson.internal.ObjectConstructor
import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object CipherUtils : ObjectConstructor<Any> {

    /**
     * Picks 15 characters, at indexes 0, 4, 8 up to 56, from the source string and joins them in
     * order.
     */
    fun buildPlaceholder() = buildString {
        val str = ""
        for (index in 0 until 58 step 4) {
            val c = str.get(index)
            append(c)
        }
    }

    /**
     * The pattern is the date part, one space, then the time part, in Locale.US; FULL and LONG
     * time styles share a branch, and a style outside the four DateFormat constants throws
     * IllegalArgumentException.
     */
    fun createDateFormat(dateStyle: Int, timeStyle: Int) = SimpleDateFormat(
        "${
            when (dateStyle) {
                DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                DateFormat.LONG -> ""
                DateFormat.MEDIUM -> "MMM d, yyyy"
                DateFormat.SHORT -> ""
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
        } ${
            when (timeStyle) {
                DateFormat.FULL,
                DateFormat.LONG -> ""
                DateFormat.MEDIUM -> ""
                DateFormat.SHORT -> ""
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
        }", Locale.US
    )

    /**
     * The reflectively loaded class needs an accessible no-argument constructor and a
     * nextBytes(ByteArray) method, or these calls throw. The spec uses 10 iterations and a 128-bit
     * key length; decryptHex keeps only its password and swaps in the stored salt.
     */
    fun createKeySpec(password: String): PBEKeySpec {
        val cls = Class.forName(String(ByteDecoder.decode("")))
        val instance = cls.newInstance()
        val salt = ByteArray(16)
        // fills the salt with random bytes
        cls.getMethod("nextBytes", salt.javaClass).apply {
            isAccessible = true
            invoke(instance, salt)
        }
        return PBEKeySpec(password.toCharArray(), salt, 10, 128)
    }

    /**
     * Takes every second character at indexes 0 to 46, 24 in all, and decodes that text to bytes;
     * any exception is printed and gives null.
     */
    fun buildIv() = try {
        val str = ""
        var result = ""
        (0 until 48 step 2).forEach { index ->
            result += str.get(index)
        }
        ByteDecoder.decode(result)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun encryptHex(
        password: String,
        plainText: String
    ): String? {
        return try {
            val keySpec = createKeySpec(password)
            val bytes: ByteArray = plainText.toByteArray()
            val iv = buildIv()
            val secretKey = SecretKeySpec(
                SecretKeyFactory.getInstance("").generateSecret(keySpec).encoded,
                "AES"
            )
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
            val salt = keySpec.salt
            // the salt is written in front of the cipher text
            val buffer = ByteBuffer.allocate(
                cipher.getOutputSize(bytes.size) + salt.size
            )
            // The salt goes first so doFinal appends the cipher text right after it; 5 plaintext
            // bytes pad to 16, giving a 32-byte buffer and 64 hex digits.
            buffer.put(salt)
            cipher.doFinal(
                ByteBuffer.wrap(bytes),
                buffer
            )
            val bytesToHex = buffer.array()?.let { data ->
                val stringBuffer =
                    StringBuffer(data.size * 2)
                // Each byte becomes two hex digits, high nibble first; and 15 masks sign
                // extension, so byte -85 (0xAB) gives (-85 shr 4) and 15 = 10, 'A', then -85 and
                // 15 = 11, 'B'.
                for (b in data) {
                    stringBuffer.append("0123456789ABCDEF"[b.toInt() shr 4 and 15])
                    stringBuffer.append("0123456789ABCDEF"[b.toInt() and 15])
                }
                stringBuffer.toString()
            } ?: ""
            bytesToHex
        } catch (e: Exception) {
            null
        }
    }

    fun decryptHex(
        password: String,
        hex: String
    ): String? {
        return try {
            val keySpec = createKeySpec(password)
            // Two hex digits form each byte and an odd trailing digit is dropped, so "0A1" yields
            // one byte; a non-hex pair throws NumberFormatException, which the catch turns into
            // null.
            val data = ByteArray(hex.length / 2)
            val length = data.size
            for (i in 0 until length) {
                data[i] = hex.substring(i * 2, i * 2 + 2).toInt(16).toByte()
            }
            val iv = buildIv()
            // the first 16 bytes hold the salt the text was encrypted with
            val plain = if (data.size <= 16) {
                // Data of 16 bytes or less holds no cipher text; this null becomes a thrown
                // Exception below, and the catch returns null.
                null
            } else {
                val secretKey = SecretKeyFactory.getInstance("").generateSecret(
                    PBEKeySpec(
                        keySpec.password,
                        Arrays.copyOf(data, 16),
                        10,
                        128
                    )
                ).encoded
                val secretKey2 = SecretKeySpec(
                    secretKey,
                    "AES"
                )
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey2, IvParameterSpec(iv))
                cipher.doFinal(data, 16, data.size - 16)
            } ?: throw Exception()
            val binString =
                String(plain)
            val textBytes = binString.toByteArray()
            val count = textBytes.size
            // the result is accepted only if every byte is a printable ASCII character
            var printable = false
            var index = 0
            while (true) {
                if (index >= count) {
                    printable = true
                    break
                }
                val b = textBytes[index]
                // Bytes are signed, so any byte 0x80 or above is negative and fails b < 32; 127 is
                // rejected too, leaving 32 to 126. An empty plaintext skips the loop and returns
                // an empty string.
                if (b < 32 || 127 <= b) {
                    printable = false
                    break
                }
                index++
            }
            if (printable)
                binString
            else
                null
        } catch (e: Exception) {
            null
        }
    }

    fun parseResult(context: RequestContext, str: String): HashMap<String, String> {
        // Fallback for a failed parse, built from pay code 6001 through the PayCodeMapper
        // extensions; a successful parse replaces this map whole, without merging.
        var hashMap = HashMap<String, String>().apply {
            val payCode = 6001.toPayCode()
            this["resultStatus"] = payCode.toOldCode().toString()
            this["memo"] = payCode.describePayCode()
            this["result"] = ""
        }
        try {
            hashMap = parseKeyValues(str)
        } catch (e: Throwable) {
            ErrorReporter.reportError(context, "", "FormatResultEx", e)
        }
        return hashMap
    }

    /**
     * Each ';' segment is read as key={value}: the key is the text before the first "={", the
     * value runs to the last '}'. For "resultStatus={9000}" the key ends at 12 and the value is
     * substring(14, 18), "9000". A segment lacking "={" or '}' throws
     * StringIndexOutOfBoundsException, empty input included; a repeated key keeps its last value.
     */
    fun parseKeyValues(str: String): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        val split = Pattern.compile(";").split(str)
        for (option in split) {
            val key = option.substring(0, option.indexOf("={"))
            val start =
                option.indexOf("$key={")
            val value = option.substring(
                start + "$key={".length,
                option.lastIndexOf("}")
            )
            hashMap[key] = value
        }
        return hashMap
    }

    /**
     * Returns group 2 of the first match, null if that group did not take part; no match, a bad
     * pattern or fewer than two groups gives "?".
     */
    fun extractGroup(
        input: String,
        regex: String
    ): String? {
        try {
            val compiled = Pattern.compile("$regex")
            val matcher = compiled.matcher(input)
            if (matcher.find()) {
                return matcher.group(2)
            }
        } catch (e: Throwable) {
            e.printStackTraceToString()
        }
        return "?"
    }

    /**
     * Anonymous classes have an empty simple name, so the text after the last '$' of the binary
     * name is used, e.g. "Outer$1" gives "1".
     */
    fun getSimpleClassName(obj: Any): String {
        val cls: Class<out Any> = obj.javaClass
        return if (obj.javaClass.isAnonymousClass) {
            cls.name.substringAfterLast("$")
        } else {
            cls.simpleName
        }
    }

    /**
     * Any orientation other than VERTICAL counts as horizontal. Vertically, the layout direction
     * alone sets left or right and reverseLayout flips only the vertical axis; horizontally,
     * reverseLayout xor RTL decides, so reverseLayout in an RTL layout gives LEFT_TO_RIGHT, with
     * vertical TOP_TO_BOTTOM.
     */
    fun resolveDirection(
        layoutManager: RecyclerView.LayoutManager,
        orientation: Int,
        reverseLayout: Boolean
    ): ReverseLayoutInfo {
        val isVertical: Boolean = orientation == RecyclerView.VERTICAL
        val rightToLeft: Boolean = when {
            isVertical -> {
                layoutManager.layoutDirection == RecyclerView.LAYOUT_DIRECTION_RTL
            }
            else -> {
                val layoutDirection: Int = layoutManager.layoutDirection
                val reverse: Boolean = reverseLayout
                if (reverse xor (layoutDirection == RecyclerView.LAYOUT_DIRECTION_RTL)) {
                    true
                } else {
                    false
                }
            }
        }
        val horizontal: ReverseLayoutInfo.HorizontalDirection =
            if (rightToLeft) ReverseLayoutInfo.HorizontalDirection.RIGHT_TO_LEFT
            else ReverseLayoutInfo.HorizontalDirection.LEFT_TO_RIGHT
        val vertical: ReverseLayoutInfo.VerticalDirection =
            if (isVertical && reverseLayout) ReverseLayoutInfo.VerticalDirection.BOTTOM_TO_TOP
            else ReverseLayoutInfo.VerticalDirection.TOP_TO_BOTTOM
        return ReverseLayoutInfo(horizontal, vertical)
    }

    /**
     * Gives Gson a new empty ArrayList on each call.
     */
    override fun construct(): Any {
        return ArrayList<Any>()
    }
}
