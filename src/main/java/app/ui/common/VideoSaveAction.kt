/*
 * Saves a recorded video to the shared gallery and reports the resulting Uri, or null, through
 * onSaved, which is wrapped in UriCallbackAdapter. Before Android 10 it copies the file by path
 * into a DCIM folder named after the app, and the media scanner's listener reports the result.
 * From Android 10 on it inserts a MediaStore video row, streams the file into it, clears the
 * pending flag and broadcasts a scan request before reporting.
 */
package app.ui.common

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.content.Intent
import app.network2.MediaScanListener
import app.network2.MediaStoreValues
import com.evrelia.camera.camera.CameraXController
import com.evrelia.camera.main.UriCallback
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class VideoSaveAction : Function1<String?, Unit?> {
    val cameraController: CameraXController
    val onSaved: UriCallback

    constructor(cameraController: CameraXController, onSaved: UriCallback) {
        this.cameraController = cameraController
        this.onSaved = onSaved
    }

    override fun invoke(videoPath: String?): Unit? {
        // A null path means there is nothing to save: onSaved gets null, as after a failed save.
        if (videoPath == null) {
            onSaved.invoke(null)
            return null
        }

        val context = this.cameraController.context
        val listener = UriCallbackAdapter(this.onSaved)

        // Before Android 10 the video is copied into DCIM/<app name> and reported through the media scanner
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val scanListener = MediaScanListener(listener)
            val sourceFile = File(videoPath)
            val destDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), MediaStoreValues.appName)
            destDir.mkdirs()
            // A file of the same name already in the folder is overwritten, because
            // FileOutputStream truncates it.
            val destFile = File(destDir, sourceFile.getName())
            var fis: FileInputStream? = null
            var bos: OutputStream? = null
            try {
                fis = FileInputStream(sourceFile)
                bos = BufferedOutputStream(FileOutputStream(destFile))
                val buffer = ByteArray(1024)
                while (true) {
                    val read = fis.read(buffer)
                    // read returns -1 at end of file, which ends the loop.
                    if (read <= 0) break
                    bos.write(buffer, 0, read)
                }
                // Flushed before the scan, so the scanner indexes the whole file.
                bos.flush()
                MediaScannerConnection.scanFile(context, arrayOf(destFile.getAbsolutePath()), arrayOf("video/*"), scanListener)
            } catch (e: Exception) {
                // A failure is logged and onSaved gets null, so the screen leaves its loading state.
                e.printStackTrace()
                listener.invoke(null)
            } finally {
                try {
                    fis?.close()
                    // Closing bos also flushes and closes the FileOutputStream it wraps.
                    bos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            var savedUri: Uri? = null
            try {
                val resolver = context.getContentResolver()
                val sourceFile = File(videoPath)
                val contentValues = MediaStoreValues.buildVideoContentValues(context, sourceFile, System.currentTimeMillis())
                // insert may return null; the !! below then throws, and the catch leaves savedUri
                // null.
                val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                // The bytes are written only when the app also targets Android 10 or later;
                // otherwise the row is only marked as not pending.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                    resolver.openOutputStream(uri!!)!!.use { out ->
                        java.nio.file.Files.copy(sourceFile.toPath(), out)
                    }
                }
                contentValues.clear()
                // Setting is_pending to 0 makes the item visible to other apps once its bytes are
                // written.
                contentValues.put("is_pending", 0)
                context.getContentResolver().update(uri!!, contentValues, null as String?, null as Array<String?>?)
                context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri))
                savedUri = uri
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after success and failure alike; savedUri stays null if any step threw.
            listener.invoke(savedUri)
        }
        return Unit
    }
}
