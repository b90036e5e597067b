/*
 * Shows a swipeable, full-screen set of images and lets the user close the screen, save the
 * current image or share it. The image strings arrive in the "image_list" extra, and the pager
 * opens at the "index" extra. ImageDisplayAdapter loads each string into one page with Glide.
 * SaveCurrentImage and ShareCurrentImage take the same path: they find the view of the page now on
 * screen, turn its iv_image view into a bitmap, and store it with ImageShareUtils.saveBitmap. Save
 * then shows a toast, and share hands the result to a send chooser.
 */
package com.evrelia.camera.image

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityImageDisplayBinding
import com.evrelia.camera.databinding.ItemImageDisplayBinding
import com.product.base.BaseTranslateStatusBarActivity
import app.report3.ReportManager
import app.network2.ImageShareUtils
import app.network2.PagerViewFinder
import app.network2.StatusBarUtils

class ImageDisplayActivity: BaseTranslateStatusBarActivity() {

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    /**
     * Inflated once on first access, so createContentView and initViews work on the same view
     * tree.
     */
    val binding by lazy {
        ActivityImageDisplayBinding.inflate(layoutInflater)
    }

    companion object {
        private const val ZERO_INDEX = 0
    }

    override fun initViews() {
        // A false light-appearance flag draws the status bar icons in their light colour.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        // Without the "image_list" extra, setup stops here: the close button, pager and save/share
        // buttons get no adapter or listeners.
        val images = intent.getStringArrayExtra("image_list") ?: return
        val initPos = intent.getIntExtra("index", ZERO_INDEX)
        
        // Makes the top bar exactly as tall as the status bar.
        binding.topBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(this)

        binding.closeIcon.setOnClickListener(BackClickListener())
        
        binding.viewPager.apply { 
            adapter = ImageDisplayAdapter(images)
            // The false flag jumps straight to the start page without a scroll animation.
            setCurrentItem(initPos, false)
        }
        // the storage permission first, then the save or share (with their click reports)
        binding.save.setOnClickListener(app.click.ToolbarClickListener(1, this))
        binding.share.setOnClickListener(app.click.ShareClickListener(1, this))

    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen from elsewhere reports the page
        // again.
        ReportManager.reportEvent("show","page","image_display_page")
    }

    /**
     * Close action: finishing the activity returns to the previous screen.
     */
    inner class BackClickListener: (View) -> Unit {
        override fun invoke(view: View) {
            finish()
        }

    }
    
    inner class ToolbarClickListener: (View) -> Unit {
        override fun invoke(view: View) {
            SaveCurrentImage().invoke()
        }
    }

    inner class ShareClickListener: (View) -> Unit {
        override fun invoke(view: View) {
            ShareCurrentImage().invoke()
        }

    }
    
    inner class ShareCurrentImage: () -> Unit {
        override fun invoke() {
            // Looks up the view of the page now shown; if no view is found for that position,
            // nothing is shared.
            PagerViewFinder.findViewByPosition(binding.viewPager, binding.viewPager.currentItem)?.let { viewHolder ->
                val ivImage = viewHolder.findViewById<ImageView>(R.id.iv_image)!!
                // A null result from saveBitmap means no share sheet opens; otherwise the result
                // becomes the EXTRA_STREAM of the send intent.
                ImageShareUtils.saveBitmap(this@ImageDisplayActivity, ImageShareUtils.toBitmap(ivImage), null)?.let {
                    try {
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            // Lets the app picked in the chooser read the stream it receives.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            putExtra(Intent.EXTRA_STREAM, it)
                        }
                        startActivity(Intent.createChooser(intent, getString(com.product.base.R.string.share_to)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }
    
    inner class SaveCurrentImage: () -> Unit {
        override fun invoke() {
            // Uses the same page lookup as sharing; no page view means no save and no toast.
            PagerViewFinder.findViewByPosition(binding.viewPager, binding.viewPager.currentItem)?.let { viewHolder ->
                val ivImage = viewHolder.findViewById<ImageView>(R.id.iv_image)!!
                ImageShareUtils.saveBitmap(this@ImageDisplayActivity, ImageShareUtils.toBitmap(ivImage), null)?.let {
                    // The toast only appears when saveBitmap returns a non-null result.
                    Toast.makeText(this@ImageDisplayActivity, R.string.mzsyxj_app_save_success, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    

    /**
     * One page per string in images; the item count follows the array size, so the page count is
     * fixed by the intent.
     */
    class ImageDisplayAdapter(private val images: Array<String>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemImageDisplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding.root)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This cast holds because onCreateViewHolder only ever returns this adapter's
            // ViewHolder.
            val binding = (holder as ViewHolder).binding
            Glide.with(binding.root).load(images[position]).into(binding.image)
        }

        override fun getItemCount(): Int {
            return images.size
        }

        /**
         * Binds the already inflated item view rather than inflating a new one.
         */
        inner class ViewHolder(itemView: ConstraintLayout): RecyclerView.ViewHolder(itemView) {
            val binding = ItemImageDisplayBinding.bind(itemView)
        }
    }
}
