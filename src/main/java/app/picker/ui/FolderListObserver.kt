/*
 * Refills the folder adapter whenever the folder list changes, then passes the selected folder to
 * the view model and shows its title. A null or empty list changes nothing, but the loading dialog
 * is dismissed in every case.
 */
package app.picker.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.picker.PickerFolder
import com.evrelia.camera.R
import com.evrelia.camera.picker.MediaPickerActivity

class FolderListObserver(private val activity: MediaPickerActivity) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    val folderList = value as List<PickerFolder>?

    folderList?.takeIf { it.isNotEmpty() }?.let { folders ->
      val firstFolder = folders[0]
      activity.folderAdapter.apply {
        filterInfos.clear()
        filterInfos.addAll(folders)
        // The previous selection is kept only if an equal folder is still in the new list;
        // otherwise the first folder is selected.
        selectedFilter = if (filterInfos.contains(selectedFilter)) selectedFilter else filterInfos.firstOrNull()
        notifyDataSetChanged()
      }
      // The kept (or first) folder is then selected and titled.
      val selected = activity.folderAdapter.selectedFilter ?: firstFolder
      activity.viewModel.selectFolder(selected)
      // The folder whose path is "all" gets the localized all-pictures title instead of its folder
      // name.
      activity.viewBinding.folderTitle.text = if (TextUtils.equals("all", selected.path)) {
        activity.getString(R.string.mzsyxj_app_all_picture)
      } else {
        selected.folderName
      }
    }
    activity.loadingDialog.dismiss()
  }
}
