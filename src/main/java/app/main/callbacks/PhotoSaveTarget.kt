/*
 * Glide target that receives the captured photo bitmap and draws a snapshot of the watermark view
 * over it. It then rotates the result by the watermark's degrees and saves it. If saving yields a
 * URI, it may upload a Base64 copy with the saved file path, then reports the save and opens the
 * result screen. onSaveFinished is called even when saving returns no URI.
 */
package app.main.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.photo.PhotoResultActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import image.BitmapEncoder
import app.report3.ReportManager
import settings.AppPreferences
import app.network2.ImageShareUtils

class PhotoSaveTarget(private val activity: MainActivity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val overlay = ImageShareUtils.captureView(activity.binding.watermarkSuit)
        // The overlay is drawn at the origin of a canvas sized to the photo, so any part of the
        // overlay beyond the photo's bounds is cut off.
        val combined = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combined)
        canvas.drawBitmap(resource, 0f, 0f, null)
        canvas.drawBitmap(overlay, 0f, 0f, null)
        canvas.save()
        canvas.restore()
        combined?.apply {
            val rotated = ImageShareUtils.rotate(this, activity.binding.watermarkSuit.degrees)
            var filePath = ""
            val uri = ImageShareUtils.saveBitmap(activity, rotated) { path -> filePath = path }
            uri?.let { imageUri ->
                val appPreferences = AppPreferences.getInstance(activity)
                // Upload defaults to on when the key is unset, but to off when preferences are
                // unavailable. The location is sent only while the activity shows it.
                val uploadEnabled = appPreferences?.let { it.preferences.getBoolean(it.teamSyncKey, true) } ?: false
                if (uploadEnabled) {
                    val encoded = BitmapEncoder.toBase64(rotated)
                    activity.uploadViewModel.uploadImage(
                        encoded,
                        filePath,
                        if (activity.isLocationShown) appPreferences.getSavedLocation() ?: "" else "",
                        MainActivityToastLambda(activity)
                    )
                }
                val type = activity.watermarkType.toString()
                ReportManager.reportEvent("save_photo_ss", "type", type)
                val intent = Intent(activity, PhotoResultActivity::class.java)
                intent.putExtra("photo_uri", imageUri)
                activity.startActivity(intent)
            }
            activity.onSaveFinished()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
