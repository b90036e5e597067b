/*
 * Opens a screen that loads one saved media Uri into an image view and closes on the back arrow.
 * start puts the Uri in the intent under EXTRA_URI, and onCreate reads it back through
 * IntentCompat with the Uri class given for the Parcelable lookup, then hands it to Glide for
 * iv_photo.
 */
package com.evrelia.camera.photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.bumptech.glide.Glide
import com.evrelia.camera.R

/** Shows the photo (or the first frame of the video) just saved to the gallery, extra "photo_uri". */
class PhotoResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_photo_result)
        val uri = IntentCompat.getParcelableExtra(intent, EXTRA_URI, Uri::class.java)
        // The non-null assertions here and on the next line throw at start-up if the layout lacks
        // iv_photo or iv_back.
        Glide.with(this).load(uri).into(findViewById<ImageView>(R.id.iv_photo)!!)
        findViewById<android.view.View>(R.id.iv_back)!!.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_URI = "photo_uri"

        fun start(activity: Activity, uri: Uri) {
            activity.startActivity(Intent(activity, PhotoResultActivity::class.java).putExtra(EXTRA_URI, uri))
        }
    }
}
