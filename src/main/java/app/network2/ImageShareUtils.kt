/*
 * Turns views and ImageViews into bitmaps, rotates them and writes them to the gallery through
 * MediaStore. captureView and toBitmap produce the bitmap, rotate turns it, and saveBitmap stores
 * it as a JPEG and returns its content Uri. From Android 10 the save uses the relative path and
 * the pending flag. Before that, it writes the file directly and then inserts a MediaStore row.
 */
package app.network2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//图片截取、旋转并保存到系统相册
object ImageShareUtils {

    /** Draws the view as it is laid out now into a new bitmap of its size. */
    fun captureView(view: View): Bitmap {
        // coerceAtLeast(1) prevents createBitmap from throwing on a zero width or height before
        // layout; such a view gives a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** The image an ImageView shows: its bitmap when it holds one, else the view drawn. */
    fun toBitmap(imageView: ImageView): Bitmap =
        (imageView.drawable as? BitmapDrawable)?.bitmap ?: captureView(imageView)

    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        // Whole turns such as 0, 360 or -720 return the same bitmap without copying. 90 builds a
        // new, filtered bitmap with width and height swapped.
        if (degrees % 360f == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Saves the bitmap as a JPEG in DCIM/<app name>; onSaved gets the file name. Returns the
     * image's content Uri, or null when saving failed.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, onSaved: ((String) -> Unit)?): Uri? {
        val time = System.currentTimeMillis()
        // The milliseconds keep names distinct for saves within the same second, e.g. 12:30:05.042
        // ends in _123005_042.jpg.
        val fileName = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date(time)) + ".jpg"
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.TITLE, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.DATE_TAKEN, time)
            // MediaStore keeps DATE_ADDED and DATE_MODIFIED in seconds but DATE_TAKEN in
            // milliseconds, hence the division.
            put(MediaStore.MediaColumns.DATE_ADDED, time / 1000)
            put(MediaStore.MediaColumns.DATE_MODIFIED, time / 1000)
        }
        return try {
            val uri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + MediaStoreValues.appName)
                // IS_PENDING 1 keeps the row hidden from other apps while the bytes are written;
                // the update after writing sets it to 0.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                // A failed insert makes the whole function return null, and onSaved is not called.
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            } else {
                // Before Android 10 the file goes straight into the public DCIM folder. It is then
                // registered with its path and size so the gallery lists it.
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), MediaStoreValues.appName)
                dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                @Suppress("DEPRECATION")
                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                values.put(MediaStore.MediaColumns.SIZE, file.length())
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            }
            onSaved?.invoke(fileName)
            uri
        } catch (e: Exception) {
            Log.e(MediaStoreValues.TAG, "saveBitmap: ", e)
            null
        }
    }
}
