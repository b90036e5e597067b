/*
 * Provides device-level helpers: a locked device-id lookup, deletion of a stored config file, the
 * big-endian int packing used by DeviceInfoUtils.getCloudUuid, a span reader for staggered grid
 * children, and a Gson constructor for sorted sets.
 */
package app.codec

import android.content.Context
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.util.TreeSet
import app.device.DeviceIdProvider
import layout.SpanPosition

object SystemUtils : ObjectConstructor<Any> {
    @JvmStatic
    fun getDeviceId(context: Context): String? {
        var deviceId: String?
        synchronized(DeviceIdProvider::class.java) {
            deviceId = DeviceIdProvider.getInstance().getDeviceId(context, false)
        }
        return deviceId
    }

    // Clears the system property and removes its stored file from external storage.
    @JvmStatic
    fun readSystemConfig(key: String): String? {
        try {
            System.clearProperty(key)
        } catch (ignored: Throwable) {
        }
        // Returns "" when the file existed and delete was called, whether or not the deletion
        // succeeded. Every other case returns null, including an exception.
        var result: String? = ""
        if (android.text.TextUtils.isEmpty(result)) {
            val dirName = ".SystemConfig" + File.separator + key
            try {
                if (isExternalStorageAvailable()) {
                    val file = File(Environment.getExternalStorageDirectory().absolutePath, dirName)
                    if (file.exists()) {
                        file.delete()
                        return result
                    }
                }
            } catch (ignored: Exception) {
            }
            result = null
        }
        return result
    }

    @JvmStatic
    public fun intToBytes(value: Int): ByteArray {
        // Writes the most significant byte first, so 258 gives [0, 0, 1, 2]. toByte keeps only the
        // low 8 bits, so -1 gives four 0xFF bytes.
        val bytes = ByteArray(4)
        bytes[3] = (value % 256).toByte()
        val shifted = value shr 8
        bytes[2] = (shifted % 256).toByte()
        val shiftedTwice = shifted shr 8
        bytes[1] = (shiftedTwice % 256).toByte()
        bytes[0] = ((shiftedTwice shr 8) % 256).toByte()
        return bytes
    }

    @JvmStatic
    fun View.getSpanLayoutInfo(): SpanPosition {
        // Throws if the view's params are not StaggeredGridLayoutManager.LayoutParams.
        val layoutParams = this.layoutParams as StaggeredGridLayoutManager.LayoutParams
        return SpanPosition(index = layoutParams.spanIndex, fullSpan = layoutParams.isFullSpan)

    }

    /**
     * Each call returns a new TreeSet. Its elements must be mutually comparable, or adding them
     * throws ClassCastException.
     */
    override fun construct(): Any {
        return TreeSet<Any>()
    }

}
