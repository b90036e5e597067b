/*
 * Scan-completion listener that logs the resulting content Uri and hands it, possibly null, to the
 * callback.
 */
package app.network2

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

//视频保存到系统媒体库
class MediaScanListener(private val callback: (uri: Uri?) -> Unit) :MediaScannerConnection.OnScanCompletedListener{
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d(MediaStoreValues.TAG, "saveVideoToAlbum: $uri")
        callback(uri)
    }
}
