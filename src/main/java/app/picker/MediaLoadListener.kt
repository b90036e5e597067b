/*
 * Delivers the list at once when already on the main looper, and otherwise posts it there through
 * a new Handler.
 */
package app.picker

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import picker.PickerMediaCallback

/**
 * Passes a load result on to [callback] on the main thread, and only while [activity] is still
 * alive.
 */
class MediaLoadListener(
    private val activity: FragmentActivity,
    private val callback: MediaResultCallback
) : PickerMediaCallback {

    override fun onResult(list: ArrayList<PickerInfo>?) {
        val deliver = Runnable {
            // Checked when the runnable runs, not when it is posted, so a result posted just
            // before the activity finishes is dropped.
            if (!activity.isFinishing && !activity.isDestroyed) {
                callback.onResult(list)
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run()
        else Handler(Looper.getMainLooper()).post(deliver)
    }
}
