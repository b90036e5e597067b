/*
 * Picker options are kept in mutable fields of a single shared object. launch copies the two
 * callbacks into static fields of MediaPickerActivity and packs the other options into a
 * Parcelable PickerParam that travels with the start intent. Values set for one launch stay in
 * place for later launches until reset restores the defaults. PickerParam writes its fields in a
 * fixed order, and its creator reads them back in that same order, with the crop page class
 * carried by its name.
 */
package com.evrelia.camera.picker

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.evrelia.camera.main.MainActivity
import app.picker.PickerInfo

object PickerLauncher {

    // 媒体类型
    var dataType = -1

    // 选中的最小数
    var minCount = 1

    // 选中的最大数
    var maxCount = 1

    // 选择是否需要裁剪
    var needCrop = true

    // 是否开启裁剪结果返回
    var cropResultReturn = true

    // 是否开启单选择模式
    var singleSelect = true

    // 过滤回调(不裁剪时调用，返回true则不关闭选择页)
    var filterCallback: ((Context, List<PickerInfo>, PickerInfo?, Boolean) -> Boolean)? = null

    // 传递给选择页的回调
    var finishCallback: (() -> Unit)? = null

    // 裁剪跳转页面
    var cropPageCls: Class<*> = MainActivity::class.java

    // 启动
    fun launch(context: Context) {
        // 回调传递
        MediaPickerActivity.pickCallback = filterCallback
        // The callbacks go through static fields of the activity, not through the intent, so a
        // later launch overwrites them.
        MediaPickerActivity.resumeCallback = finishCallback
        // 参数转递
        val intent = Intent(context, MediaPickerActivity::class.java)
        // multiSelect is always sent as false from this launcher.
        intent.putExtra(
            "extra_picker_param",
            PickerParam(
                dataType,
                minCount,
                maxCount,
                needCrop,
                cropResultReturn,
                singleSelect,
                false,
                cropPageCls
            )
        )
        context.startActivity(intent)
    }

    // 重置
    fun reset() {
        // Restores the same defaults that PickerParam's constructor declares, and clears both
        // callbacks.
        dataType = -1
        minCount = 1
        maxCount = 1
        needCrop = true
        cropResultReturn = true
        singleSelect = true
        filterCallback = null
        finishCallback = null
        cropPageCls = MainActivity::class.java
    }

    // 启动参数
    data class PickerParam(
        val dataType: Int = -1,
        val minCount: Int = 1,
        val maxCount: Int = 1,
        val needCrop: Boolean = true,
        val cropResultReturn: Boolean = true,
        val singleSelect: Boolean = true,
        val multiSelect: Boolean = false,
        val cropPageCls: Class<*> = MainActivity::class.java,
    ) : Parcelable {



        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(dataType)
            parcel.writeInt(minCount)
            parcel.writeInt(maxCount)
            // Each Boolean takes one byte, 1 for true and 0 for false; createFromParcel treats any
            // nonzero byte as true.
            parcel.writeByte(if (needCrop) 1.toByte() else 0.toByte())
            parcel.writeByte(if (cropResultReturn) 1.toByte() else 0.toByte())
            parcel.writeByte(if (singleSelect) 1.toByte() else 0.toByte())
            parcel.writeByte(if (multiSelect) 1.toByte() else 0.toByte())
            // Only the class name is written, and createFromParcel resolves it with Class.forName,
            // so that class must be loadable where the intent is read.
            parcel.writeString(cropPageCls.name) // 序列化类名
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PickerParam> = PickerParamCreator()
        }

        class PickerParamCreator : Parcelable.Creator<PickerParam> {

            override fun createFromParcel(parcel: Parcel): PickerParam {
                // Reads the values in exactly the order writeToParcel wrote them; changing one
                // side without the other shifts every field after it.
                val param = PickerParam(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readByte().toInt() != 0,
                    parcel.readByte().toInt() != 0,
                    parcel.readByte().toInt() != 0,
                    parcel.readByte().toInt() != 0,
                    Class.forName(parcel.readString())
                )
                return param
            }

            override fun newArray(size: Int): Array<PickerParam?> {
                return arrayOfNulls(size)
            }
        }
    }

}
