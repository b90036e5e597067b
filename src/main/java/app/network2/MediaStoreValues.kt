/*
 * Builds ContentValues that describe a video file for inserting into the media store. On Android Q
 * and later the lateinit appName is read for the album path, so init must run before
 * buildVideoContentValues there.
 */
package app.network2

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object MediaStoreValues {
    const val TAG = "MediaStoreValues"

    lateinit var appName: String

    /** Sets the app name, the album folder under DCIM that videos are saved to. */
    fun init(appName: String) {
        this.appName = appName
    }

    fun buildVideoContentValues(context: Context, file: File, time: Long): ContentValues {
        return ContentValues().apply {
            // RELATIVE_PATH is only set from Android Q. There the video lands in DCIM/<appName>,
            // e.g. DCIM/Demo for appName "Demo".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + appName
                )
            }
            put(MediaStore.MediaColumns.TITLE, file.name)
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            // All three date columns get the same time value, in whatever unit the caller passes.
            put(MediaStore.MediaColumns.DATE_TAKEN, time)
            put(MediaStore.MediaColumns.DATE_MODIFIED, time)
            put(MediaStore.MediaColumns.DATE_ADDED, time)
            // The size is read from the file at this moment, so it is 0 if the file does not exist
            // yet.
            put(MediaStore.MediaColumns.SIZE, file.length())
        }
    }
}
