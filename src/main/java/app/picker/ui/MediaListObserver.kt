package app.picker.ui

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.picker.PickerInfo
import com.evrelia.camera.picker.MediaPickerActivity

class MediaListObserver(private val activity: MediaPickerActivity) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    // A null value (a folder not in the map) shows as empty. It replaces the adapter contents
    // rather than merging.
    val mediaList = (value as List<PickerInfo>?).orEmpty()
    Log.e("@dev", "list " + mediaList.size)
    val adapter = activity.mediaAdapter
    adapter.dataList.clear()
    adapter.dataList.addAll(mediaList)
    adapter.notifyDataSetChanged()
    val isDataEmpty = adapter.itemCount == 0
    val layoutBinding = activity.viewBinding
    // The empty message shows only with no items and overlayView not visible.
    if (isDataEmpty && layoutBinding.overlayView.visibility != View.VISIBLE) {
      layoutBinding.emptyGroup.visibility = View.VISIBLE
    } else {
      layoutBinding.emptyGroup.visibility = View.GONE
    }
  }
}
