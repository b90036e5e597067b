/*
 * Holds one watermark row: its type, mutable text and visibility, a modified flag and an optional
 * Uri.
 */
package app.watermark

import android.net.Uri

data class WatermarkProperty(
    val type: PropertyType,
    var value: String,
    var isShow: Boolean = true,
    val isModified: Boolean = false,
    val uri: Uri? = null
) {
    override fun toString(): String =
        "Property(type=$type, value=$value, isShow=$isShow, isModified=$isModified, uri=$uri)"
}
