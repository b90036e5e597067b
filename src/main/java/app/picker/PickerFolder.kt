/*
 * Parcelable description of a picker folder: path, uri, folder name, file count and display order.
 * writeToParcel and PickerFolderCreator.createFromParcel move the five fields in the same order.
 * Equality and hashing use only path and folderName, so folders that differ only in uri, count or
 * order are equal.
 */
package app.picker

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.Objects

class PickerFolder constructor(
    val path: String?,
    val uri: Uri?,
    val folderName: String?,
    var folderFileCount: Int,
    /** 相册文件夹的顺序 */
    val folderOrder: Int
) : Parcelable {
    class PickerFolderCreator : Parcelable.Creator<PickerFolder> {
        override fun createFromParcel(parcel: Parcel): PickerFolder {
            val path = parcel.readString()
            val uri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
            val folderName = parcel.readString()
            val folderFileCount = parcel.readInt()
            val folderOrder = parcel.readInt()

            return PickerFolder(path, uri, folderName, folderFileCount, folderOrder)
        }

        override fun newArray(size: Int): Array<PickerFolder?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PickerFolder(path=${this.path}, uri=${this.uri}, folderName=${this.folderName}, " +
                "folderFileCount=${this.folderFileCount}, folderOrder=${this.folderOrder})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // TextUtils.equals treats two nulls as equal, which matches Objects.hash counting a null
        // element as 0.
        if (null == other || other !is PickerFolder) {
            return false
        }
        val folder = other.path
        return TextUtils.equals(path, folder) && TextUtils.equals(folderName, other.folderName)
    }

    override fun hashCode(): Int {
        return Objects.hash(path, folderName)
    }

    /**
     * The write order here must match the read order in createFromParcel; changing only one side
     * shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(folderName)
        parcel.writeInt(folderFileCount)
        parcel.writeInt(folderOrder)
    }

    companion object {
        @JvmField
        val CREATOR: PickerFolderCreator = PickerFolderCreator()
    }

}
