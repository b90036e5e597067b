/*
 * Holds one notice record read from JSON by Gson and passed between Android components as a Parcel
 * or through Java serialization. The parcel constructor and writeToParcel must handle the same six
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package team.pay.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

class Notice : Parcelable, Serializable {
    /**
     * id
     */
    @SerializedName("id")
    var id: String = ""

    /**
     * 标题
     */
    @SerializedName("title")
    var title: String? = null

    /**
     * 讯息
     */
    @SerializedName("msg")
    var msg: String? = null

    /**
     * 讯息类型
     */
    @SerializedName("msgType")
    private var msgType: String? = null

    /**
     * 时间
     */
    @SerializedName("noticeTime")
    var noticeTime: String? = null
        private set

    /**
     * 已读状态，1 为已读
     */
    @SerializedName("isRead")
    private var isRead : Int = 0
    /**
     * 是否已读
     *
     * @return 已读状态为 1 时返回 true
     */
    fun isRead(): Boolean {
        // Any value other than 1, such as 0 or 2, reads as unread.
        return isRead == 1
    }

    /**
     * Stores the raw number, so setRead(2) still makes isRead() return false.
     */
    fun setRead(read: Int) {
        this.isRead = read
    }

    constructor()

    /**
     * A null id read from the parcel becomes an empty string, which keeps id non-null.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString()?:""
        title = parcel.readString()
        msg = parcel.readString()
        msgType = parcel.readString()
        noticeTime = parcel.readString()
        isRead = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the same order the parcel constructor reads, so adding a field means changing both
     * in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(msg)
        dest.writeString(msgType)
        dest.writeString(noticeTime)
        dest.writeInt(isRead)
    }

    class NoticeCreator : Parcelable.Creator<Notice> {
        override fun createFromParcel(source: Parcel): Notice {
            return Notice(source)
        }

        override fun newArray(size: Int): Array<Notice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = NoticeCreator()
    }
}
