/*
 * Record of one picked media item, fixed at construction apart from a mutable folderName. equals
 * and hashCode cover every constructor field plus duration, but not folderName, so items that
 * differ only in folder are equal and hash alike. CreateTimeComparator orders these items by
 * createTime.
 */
package app.picker

import android.net.Uri

class PickerInfo(
    val id: Long,
    val path: String?,
    val title: String?,
    val size: Long,
    val mimeType: String?,
    val createTime: Long,
    val width: Int,
    val height: Int,
    val uri: Uri?
) {

    /**
     * Left out of equals, hashCode and toString, so assigning it does not change an item's
     * identity in hash-based collections.
     */
    var folderName: String? = null

    /** 媒体文件时长 */
    val duration: Long = 0

    /**
     * Nullable fields are compared with Kotlin's null-aware !=, so two null paths, titles, mime
     * types or uris count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PickerInfo) {
            return false
        }

        if (this.id != other.id) {
            return false
        }
        if (this.path != other.path) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.size != other.size) {
            return false
        }
        if (this.mimeType != other.mimeType) {
            return false
        }
        if (this.createTime != other.createTime) {
            return false
        }
        if (this.width != other.width) {
            return false
        }
        if (this.height != other.height) {
            return false
        }
        if (this.duration != other.duration) {
            return false
        }
        if (this.uri != other.uri) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares, multiplying by 31 at each step, so equal
        // items hash equally. The order matters: width 1 and height 2 give 31*1+2=33 at that step,
        // while width 2 and height 1 give 63.
        var result = id.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + duration.hashCode()
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes duration but omits folderName.
     */
    override fun toString(): String {
        return "PickerInfo(id=${this.id}, path=${this.path}, title=${this.title}, size=${this.size}, " +
                "mimeType=${this.mimeType}, createTime=${this.createTime}, width=${this.width}, height=${this.height}, " +
                "duration=${this.duration}, uri=${this.uri})"
    }
}
