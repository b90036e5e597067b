/*
 * Runs the crop step of the camera flow: it reads a source uri from the intent, prepares a
 * timestamped .tmp output file under a wmCamera cache directory, and gives both to the crop view.
 * saveImage then either passes the source uri on unchanged or crops into the output file. Either
 * way it starts WatermarkSaveActivity with the resulting uri under "extra_image", sets RESULT_OK
 * and finishes.
 */
package com.evrelia.camera.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.yalantis.ucrop.callback.BitmapCropCallback
import ui.crop.CropCheckListener
import actions.CopyClickListener
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityCropBinding
import com.evrelia.camera.watermark.WatermarkSaveActivity
import com.product.base.BaseTranslateStatusBarActivity
import app.report3.ReportManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CropActivity : BaseTranslateStatusBarActivity() {

    /**
     * Inflated on the first read of binding; createContentView returns its root, so the layout
     * exists from that call on.
     */
    private val bindingLazy = lazy { ActivityCropBinding.inflate(layoutInflater) }

    val binding: ActivityCropBinding
        get() = bindingLazy.value

    lateinit var fileUri: Uri
    lateinit var outputFile: File

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes Uri.EMPTY rather than null, so fileUri is assigned and the crop
        // view then receives an empty source.
        val sourceUri = intent.getParcelableExtra<Uri>("extra_uri") ?: Uri.EMPTY
        fileUri = sourceUri
        val context = applicationContext

        // Uses external cache storage and falls back to internal filesDir when externalCacheDir
        // returns null, for example when external storage is unavailable.
        fun getCacheDirForScopedStorage(context: Context): File? {
            var cacheDir: File? = context.externalCacheDir
            if (cacheDir == null) {
                cacheDir = context.filesDir
            }
            return cacheDir
        }

        val cacheDirFile = getCacheDirForScopedStorage(this)

        //用于保存裁剪好的图片
        var myCacheDirFile = File(cacheDirFile, "wmCamera")


        myCacheDirFile.apply {
            // Taken when wmCamera is absent or is a plain file; an existing directory is reused as
            // it is.
            when (!exists() || isFile) {
                true -> {
                    //表示 文件不存在或者是文件 那么就需要删除
                    deleteOnExit()
                    mkdirs()
                }
                false -> {}
            }
        }
        // If mkdirs could not create the directory, output goes straight into filesDir instead.
        if (!myCacheDirFile.exists()) {
            myCacheDirFile = context.filesDir
        }
        // The millisecond timestamp is formatted with Locale.US, so its digits stay ASCII whatever
        // the device locale; two activities created in the same millisecond would get the same
        // name.
        outputFile = File(myCacheDirFile, SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".tmp")
        // Runs last because initViews reads both lateinit fields, and reading one before it is
        // assigned throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        //统计
        super.onResume()
        // Logs a page-show event on every resume, including returns from other screens.
        ReportManager.reportEvent("show", "page", "crop_page")
    }

    /**
     * When keepOriginal is true, cropping is skipped and the source uri is passed on unchanged.
     * Otherwise a PNG at quality 100 is requested, and its result uri is passed on. On failure
     * only a toast is shown and the page stays open.
     */
    fun saveImage(keepOriginal: Boolean) {
        if (keepOriginal) {
            val image = fileUri
            Intent(this, WatermarkSaveActivity::class.java).apply {
                putExtra("extra_image", image)
                startActivity(this)
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            // uCrop writes the cropped bitmap to the output uri given in setImageUri, here
            // outputFile, and passes that uri back.
            binding.cropView.getCropImageView().cropAndSaveImage(android.graphics.Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
                override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                    Intent(this@CropActivity, WatermarkSaveActivity::class.java).apply {
                        putExtra("extra_image", resultUri)
                        startActivity(this)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun onCropFailure(throwable: Throwable) {
                    Toast.makeText(this@CropActivity, R.string.mzsyxj_app_crop_failure, Toast.LENGTH_SHORT).show()
                }

            })
        }
    }

    override fun initViews() {
        binding.toolbar.apply {
            showBackButton()
            setTitle(getString(R.string.mzsyxj_app_crop))
            setTitleColor(Color.BLACK)
            setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        binding.cropCheckBox.setOnCheckedChangeListener(CropCheckListener(this))

        binding.nextStep.setOnClickListener(CopyClickListener(1, this))

        binding.cropView.getCropImageView().apply {
            // The second argument is the crop destination that cropAndSaveImage in saveImage
            // writes to.
            setImageUri(fileUri, Uri.fromFile(outputFile))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
