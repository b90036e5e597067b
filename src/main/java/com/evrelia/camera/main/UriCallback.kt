package com.evrelia.camera.main

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.evrelia.camera.R
import com.evrelia.camera.photo.PhotoResultActivity
import kotlinx.coroutines.launch

class UriCallback(
    private val activity: MainActivity,
    private val onComplete: () -> Unit
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null uri means capture failed. Either way loading is hidden, onComplete runs and the
        // duration label is hidden.
        activity.lifecycleScope.launch {
            if (uri != null) {
                PhotoResultActivity.start(activity, uri)
            } else {
                Toast.makeText(activity, R.string.camera_capture_failed, Toast.LENGTH_SHORT).show()
            }
            activity.hideLoading()
            onComplete()
            activity.binding.tvDuration.visibility = View.GONE
        }
    }
}
