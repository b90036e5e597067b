/*
 * Toggles an item's selection when it is tapped. When single-select mode newly selects an item, it
 * either passes the selection to the static pick callback (no crop) or opens the crop page for a
 * result.
 */
package com.evrelia.camera.picker

import android.content.Intent
import app.picker.PickerInfo

/**
 * 点击事件处理
 */
class SelectionToggleHandler(private val activity: MediaPickerActivity) : ((Int, PickerInfo) -> Unit) {

    override fun invoke(position: Int, pickerInfo: PickerInfo) {
        val isAddMode = activity.run {
            // 切换选中状态(类似复选框模式)
            val isSelected = selectedItems.contains(pickerInfo)
            if (isSelected) {
                selectedEntry = null
                selectedItems.remove(pickerInfo)
            } else {
                selectedEntry = pickerInfo
                selectedItems.add(pickerInfo)
            }
            // This is true only when the tap added the item, so a deselect never reaches the
            // callback or the crop page.
            !isSelected
        }

        // 选中后处理
        if (isAddMode) { // 选中操作才会
            activity.run {
                // 多选-不处理裁剪
                if (pickerParam?.singleSelect == false) {
                    return
                }
                // 不需要裁剪时交给回调处理
                if (pickerParam?.needCrop == false) {
                    val pickCallback = MediaPickerActivity.pickCallback
                    val handled = pickCallback?.invoke(this, selectedItems, selectedEntry, true)
                    // A null callback or a false result finishes the activity; only true keeps the
                    // picker open.
                    if (handled != true) {
                        finish() // 回调未处理时关闭页面
                    }
                    return
                }
                val intent = Intent(this, pickerParam?.cropPageCls)
                val originData = pickerInfo.uri
                intent.putExtra("extra_source_file", originData)
                // If pickerParam is null, the result is returned.
                intent.putExtra("extra_result_return", pickerParam?.cropResultReturn != false)
                activity.startActivityForResult(intent, 0x112)
            }
        }
    }
}
