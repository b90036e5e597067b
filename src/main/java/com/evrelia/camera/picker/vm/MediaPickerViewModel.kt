/*
 * Loads the device's media through a LoaderManager loader, groups the delivered items into folders
 * by folder name and publishes the folder list. It then publishes the items of whichever folder is
 * picked. loadMedia must run first, because its callback fills items, folderMap and folders, and
 * selectFolder only reads items and folderMap. Each delivery rebuilds all three from scratch. The
 * LiveData values are these same list instances, so observers see their contents change on the
 * next delivery.
 */
package com.evrelia.camera.picker.vm

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.loader.app.LoaderManager
import com.evrelia.camera.R
import com.evrelia.camera.picker.data.MediaPickerDataProvider.MediaLoaderCallbacks
import com.evrelia.camera.picker.data.loader.ImageLoader
import app.picker.MediaLoadListener
import app.picker.MediaResultCallback
import app.picker.PickerFolder
import app.picker.PickerInfo
import sorting.FolderComparator
import java.util.Collections

class MediaPickerViewModel : ViewModel() {

    private val items: ArrayList<PickerInfo> by lazy { ArrayList() }
    private val folderMap: HashMap<PickerFolder, ArrayList<PickerInfo>> by lazy { HashMap() }

    val currentItemsLiveData by lazy { MutableLiveData<ArrayList<PickerInfo>?>() }
    val foldersLiveData by lazy { MutableLiveData<ArrayList<PickerFolder>>() }

    private val folders = ArrayList<PickerFolder>()

    fun loadMedia(activity: FragmentActivity) {

        val callback = object : MediaResultCallback {
            override fun onResult(list: ArrayList<PickerInfo>?) {
                // A null result counts as empty, which leaves only the all entry, with a count of
                // 0.
                val data = list ?: emptyList()
                Log.e("@dev", "onResultCallback ${data.size}")

                items.clear()
                items.addAll(data)

                folders.clear()
                // A reload (MediaStore change, re-delivery) regroups from scratch.
                folderMap.clear()

                // Group the items by folder name, reusing a folder key that already exists
                items.forEach { info ->
                    val folderName = info.folderName
                    // Folders are matched by a linear search on name. TextUtils.equals treats two
                    // null names as equal, so items without a folder name share one folder.
                    var folder =
                        folderMap.keys.firstOrNull { TextUtils.equals(it.folderName, folderName) }
                    if (folder == null) {
                        // A new folder takes the path and uri of its first item.
                        folder = PickerFolder(
                            info.path,
                            info.uri,
                            info.folderName,
                            1,
                            1
                        )
                    }

                    val file = folderMap[folder] ?: ArrayList()
                    file.add(info)

                    // This is rewritten for every item, so it ends equal to the folder's item
                    // count: with names A, B, A, folder A gets 2, B gets 1 and the all entry gets
                    // 3.
                    folder!!.folderFileCount = file.size
                    folderMap[folder] = file;
                }

                folders.addAll(folderMap.keys)
                Collections.sort(folders, FolderComparator())

                // The "all" entry holds every item and always comes first
                folders.add(
                    0, PickerFolder(
                        "all",
                        null,
                        activity.getString(R.string.mzsyxj_app_all_picture),
                        items.size,
                        0
                    )
                )

                foldersLiveData.value = folders
            }

        }

        val bundle = Bundle()
        bundle.putInt("bundle_type", 1)

        val mediaLoaderCallbacks = MediaLoaderCallbacks(
            ImageLoader(activity),
            MediaLoadListener(activity, callback)
        )

        LoaderManager.getInstance(activity)
            .initLoader(
                1,
                bundle,
                mediaLoaderCallbacks
            )
    }

    fun selectFolder(pickerFolder: PickerFolder) {
        val equals = TextUtils.equals(pickerFolder.path, "all")
        if (equals) {
            // The all entry is recognised by the path that loadMedia gives it. Any other folder is
            // looked up in folderMap, and a folder that is not there posts null.
            currentItemsLiveData.value = items
        } else {
            currentItemsLiveData.value = folderMap[pickerFolder]
        }
    }
}
