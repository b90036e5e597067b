/*
 * Shows the image passed in the launching intent under a watermark layout, lets the user edit
 * watermark items in an edit dialog, and captures the composed view as a bitmap to save or share.
 * Times from MainViewModel flow both into the layout and into any open editor, and the watermark
 * type picks the date pattern. The save and share tasks both capture the view, rotate it, save it,
 * and then call uploadWatermarkImage. That method uploads only in team mode, and sends the saved
 * location only while locationShown is true.
 */
package com.evrelia.camera.watermark

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import watermark.callback.ActivityResultDispatcher
import watermark.callback.ActivityRetryAction
import watermark.callback.ListResourceMapper
import watermark.callback.LocationFilterCallback
import watermark.callback.LocationInitializer
import watermark.callback.MarkListResultCallback
import watermark.callback.ResultCallbackEventFactory
import watermark.callback.StringRefSetter
import watermark.callback.SuitUpdateCallback
import watermark.callback.TencentLocationHandler
import watermark.callback.UploadSubmitAction
import watermark.callback.WatermarkItemClickHandler
import watermark.callback.WatermarkOffsetAdjuster
import com.bumptech.glide.Glide
import com.evrelia.camera.databinding.ActivityWatermarkSaveBinding
import com.evrelia.camera.main.MainViewModel
import com.evrelia.camera.team.UploadViewModel
import com.product.base.R
import app.network2.ImageShareUtils
import app.network2.StatusBarUtils
import image.BitmapEncoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import app.location.LocationHelper
import app.watermark.PropertyType
import app.watermark.WatermarkInfo
import app.permission.FallbackGrantAction
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import app.report3.ReportManager
import settings.AppPreferences
import watermark.WatermarkEditDialog
import watermark.WatermarkMapper.toEditItems

class WatermarkSaveActivity : Hilt_WatermarkSaveActivity() {
    val binding: ActivityWatermarkSaveBinding by lazy {
        ActivityWatermarkSaveBinding.inflate(layoutInflater)
    }
    /**
     * Set in onCreate from the "extra_image" extra. It falls back to Uri.EMPTY, so it is always
     * initialized once onCreate has run.
     */
    lateinit var imageUri: Uri
    /**
     * A non-null value gates two paths: the watermark click handler builds a new dialog only while
     * this is null, and the time observer pushes time updates only while it is non-null.
     */
    var watermarkEditor: WatermarkEditDialog? = null
    /**
     * Holds the last type reported by the type-selected listener, and stays -1 until that listener
     * fires. It only selects the date pattern in the time observer.
     */
    private var watermarkType: Int = -1

    override fun createContentView(): ConstraintLayout = binding.root

    /**
     * Starts true. When false, uploads send an empty location string instead of the saved one.
     */
    var locationShown: Boolean = true
    val uploadViewModel: UploadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // From Tiramisu on, the type-safe getParcelableExtra overload is used; older releases use
        // the deprecated untyped call.
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_image", Uri::class.java)
                ?: Uri.EMPTY
        } else {
            @Suppress("DEPRECATION")
            (intent.getParcelableExtra<Uri?>("extra_image")) ?: Uri.EMPTY
        }
        // imageUri is assigned before super.onCreate, so any code that super.onCreate runs already
        // sees the property initialized.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // With location permission, each resume starts a new location lookup. Without it, only the
        // cached user info is pushed into the watermark layout.
        if (PermissionRequester.hasPermissions(
                this@WatermarkSaveActivity,
                PermissionRequester.locationPermissions
            )
        ) {
            val fallback = ActivityRetryAction(this@WatermarkSaveActivity)
            LocationHelper.locate(this@WatermarkSaveActivity, fallback, TencentLocationHandler(this@WatermarkSaveActivity))
        } else {
            updateWatermarkUser()
        }
    }

    override fun initViews() {
        // Sizes the spacer view to the status bar height so the content sits below it.
        binding.statusBarHeightSpace.layoutParams.apply { height = StatusBarUtils.getStatusBarHeight(this@WatermarkSaveActivity) }
        Glide.with(this@WatermarkSaveActivity).load(imageUri)
            .into(binding.watermarkSuit.backgroundLayout as ImageView)

        // save (kind 4), share (kind 6), pick a template (kind 3)
        binding.confirm.setOnClickListener(listeners.ClickDispatcher(4, this))

        binding.backButton.setOnClickListener { finish() }

        binding.saveButton.setOnClickListener(app.di.ActionClickListener(6, this))

        binding.shareButton.setOnClickListener(app.di.ClickDispatcher(3, this))

        // Watermarks in mode 5 ignore clicks. For other modes, the handler clears the selection
        // and opens an editor only if none is currently held.
        binding.watermarkSuit.setOnWatermarkViewClickListener {
            val watermark = it.watermarkInfo
            if (watermark.mode == 5) return@setOnWatermarkViewClickListener
            binding.watermarkSuit.clearSelection()

            if (watermarkEditor == null) {
                // The mode and the watermark are boxed in Ref holders so that the callback objects
                // built below share the same values.
                val typeRef = Ref.IntRef()
                val wm = Ref.ObjectRef<WatermarkInfo>().apply { element = watermark }
                typeRef.element = watermark.mode
                // 点击编辑时更新 time
                val time = wm.element.properties?.find { it.type == PropertyType.Time }
                time?.let { newValue ->
                    newValue.value = MainViewModel.get().time.value.toString()
                }
                // On dismiss, SuitUpdateCallback gets the same wm holder whose element the edit
                // list is built from.
                watermarkEditor = WatermarkEditDialog(this, WatermarkOffsetAdjuster(this)).also { editor ->
                    editor.onDismissCallback = SuitUpdateCallback(this, wm)
                }
                watermarkEditor?.showEditList(
                    wm.element!!.toEditItems(),
                    WatermarkItemClickHandler(this),
                    LocationFilterCallback(typeRef, this)
                )
                binding.watermarkSuit.suitLayout.watermarkView.showEditIcon = false
                ReportManager.reportEvent("show", "page", "watermark_edit_dialog")
            }
        }
        binding.watermarkSuit.setOnWatermarkTypeSelectedListener {
            watermarkType = it.toInt()
        }
        binding.watermarkSuit.selectType(0)
        MainViewModel.get().time.observe(this) { it ->
            if (it > 0) {
                binding.watermarkSuit.updateTime(it)
                watermarkEditor?.let { editor ->
                    val sdf = if (watermarkType == 2 || watermarkType == 0 || watermarkType == 4 || watermarkType == 6) {
                        SimpleDateFormat("yyyy/MM/dd EEEE HH:mm")
                    } else {
                        SimpleDateFormat("yyyy/MM/dd EE HH:mm")
                    }
                    val time = sdf.format(Date(it))
                    editor.updateItem(PropertyType.Time, time, null)
                }
            }
        }

        // Asks for the location permissions through a dialog and passes LocationInitializer and
        // ActivityRetryAction to handle that request.
        PermissionRequester.requestWithDialog(
            this, listOf(
                PermissionRequest(
                    PermissionRequester.locationPermissions,
                    LocationInitializer(this),
                    ActivityRetryAction(this)
                )
            ),
            FallbackGrantAction,
            ListResourceMapper
        )
    }

    /**
     * The launchers are registered in property initializers, during construction. AndroidX
     * requires registerForActivityResult to run before the activity reaches STARTED.
     */
    val markListLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            MarkListResultCallback(this))

    val locationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(0, this))

    val textEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ResultCallbackEventFactory(0, this))

    /**
     * With no cached user, all three values are null. The nickname prefers teamNickname and falls
     * back to nickname.
     */
    fun updateWatermarkUser() {
        val user = AppPreferences.getInstance(this).getCachedUserInfo()?.userInfo
        val userId: String? = user?.id?.toString()
        val userAvatar: String? = user?.avatar
        val userNickName = user?.teamNickname ?: user?.nickname
        binding.watermarkSuit.setUserInfo(userAvatar, userId, userNickName)
    }

    fun uploadWatermarkImage(fileName: String, bitmap: Bitmap) {
        val preferences = AppPreferences.getInstance(this)
        // Uploads happen only in team mode. An unset flag skips the upload.
        val isTeam = preferences.preferences.getBoolean(preferences.teamSyncKey, false)
        if (isTeam) {
            // The encoded string is held in a Ref so that UploadSubmitAction can read the same
            // value that is passed to uploadImage.
            val base64Image = Ref.ObjectRef<String>().apply { element = BitmapEncoder.toBase64(bitmap) }
            uploadViewModel.uploadImage(
                base64Image.element,
                fileName,
                if (locationShown) preferences.getSavedLocation() ?: "" else "",
                UploadSubmitAction(this, base64Image, fileName)
            )
        }
    }

    /**
     * Captures the watermark layout, rotates the bitmap by the layout's degrees, and saves it.
     * StringRefSetter writes the saved file name into fileNameRef, and the upload and toast run
     * only when saveBitmap returns a Uri.
     */
    class SaveWatermarkTask(private val activity: WatermarkSaveActivity) : Function0<Unit> {
        override fun invoke() {
            val container = activity.binding.watermarkSuit
            val capturedBitmap = ImageShareUtils.rotate(
                ImageShareUtils.captureView(container),
                activity.binding.watermarkSuit.degrees
            )
            // Stays empty unless the saveBitmap callback writes a name into it.
            val fileNameRef = Ref.ObjectRef<String>().apply { element = "" }
            val savedUri =
                ImageShareUtils.saveBitmap(activity, capturedBitmap, StringRefSetter(fileNameRef))
            if (savedUri != null) {
                activity.uploadWatermarkImage(fileNameRef.element, capturedBitmap)
                Toast.makeText(
                    activity,
                    com.evrelia.camera.R.string.save_to_system_album,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Returns the same string resource whatever permission list it is given.
     */
    object PermissionCallback : Function1<List<*>, Int> {
        override fun invoke(permissions: List<*>): Int = com.evrelia.camera.R.string.mzsyxj_app_write_permission_info
    }

    /**
     * Runs the same capture, rotate and save steps as SaveWatermarkTask, uploads, and then opens a
     * share chooser for the saved Uri.
     */
    class ShareWatermarkTask(private val activity: WatermarkSaveActivity) : Function0<Unit> {
        override fun invoke() {
            val fileNameRef = Ref.ObjectRef<String>().apply { element = "" }
            val container = activity.binding.watermarkSuit
            val capturedBitmap = ImageShareUtils.rotate(
                ImageShareUtils.captureView(container),
                activity.binding.watermarkSuit.degrees
            )

            val savedUri =
                ImageShareUtils.saveBitmap(activity, capturedBitmap, StringRefSetter(fileNameRef))
            if (savedUri != null) {
                activity.uploadWatermarkImage(fileNameRef.element, capturedBitmap)
                try {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        // Grants read access on the Uri so that the receiving app can open the
                        // image.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        putExtra(Intent.EXTRA_STREAM, savedUri)
                    }
                    activity.startActivity(
                        Intent.createChooser(intent, activity.getString(R.string.share_to))
                    )
                } catch (e: Exception) {
                    // Failures in building or starting the chooser are only printed. The image has
                    // already been saved and uploaded by this point.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Like PermissionCallback, returns the same resource for any list.
     */
    object SharePermissionCallback : Function1<List<*>, Int> {
        override fun invoke(permissions: List<*>): Int = com.evrelia.camera.R.string.mzsyxj_app_write_permission_info
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
