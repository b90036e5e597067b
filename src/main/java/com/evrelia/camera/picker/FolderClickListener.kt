/*
 * Handles a tap in the folder list. It passes the chosen folder to the activity's view model,
 * marks it as selected in the folder adapter and redraws the list, updates the title, and closes
 * the popup.
 */
package com.evrelia.camera.picker

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.evrelia.camera.R

/**
 * Folder目录选择
 */
class FolderClickListener(private val activity: MediaPickerActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val folderInfo = activity.folderAdapter.filterInfos[position]
        activity.viewModel.selectFolder(folderInfo)
        val adapter = activity.folderAdapter
        adapter.selectedFilter = folderInfo
        adapter.notifyDataSetChanged()
        // The entry whose path is "all" shows the localized all-pictures string instead of its
        // folder name.
        activity.viewBinding.folderTitle.text =
            if (TextUtils.equals("all", folderInfo.path)) activity.getString(R.string.mzsyxj_app_all_picture) else folderInfo.folderName
        activity.popupWindow.dismiss()
    }
}
