/*
 * Mutable row state for one watermark property in the edit list.
 */
package watermark

import android.net.Uri
import app.watermark.PropertyType

data class EditItem(
    val type: PropertyType,
    var isShow: Boolean,
    var text: String,
    val arrowShow: Boolean,
    var isModified: Boolean,
    var uri: Uri?,
)
