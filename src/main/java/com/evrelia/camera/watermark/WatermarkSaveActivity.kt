package com.evrelia.camera.watermark

import action.SaveClickListener
import action.ShareClickListener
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
import callback.FileSaveResultCallback
import callback.ItemTypeResolver
import callback.ListItemAdapter
import callback.LocationFallbackHandler
import callback.LocationPermissionDeniedAction
import callback.LocationPermissionGrantedAction
import callback.LocationPermissionMessage
import callback.LocationUpdateHandler
import callback.ShareResultCallback
import callback.StringRefCallback
import watermark.callback.SuitUpdateCallback
import watermark.callback.UploadSubmitAction
import callback.ValueRefCallback
import callback.WatermarkUIUpdater
import com.bumptech.glide.Glide
import com.evrelia.camera.databinding.ActivityWatermarkSaveBinding
import com.evrelia.camera.main.MainViewModel
import com.evrelia.camera.team.UploadViewModel
import com.product.base.R
import common.BackClickListener
import app.network2.ImageShareUtils
import app.network2.StatusBarUtils
import image.BitmapEncoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import location.LocationHelper
import app.watermark.PropertyType
import app.watermark.WatermarkInfo
import permission.DefaultPermissionMessage
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import app.report3.ReportManager
import session.SessionManager
import watermark.WatermarkEditDialog
import watermark.toEditItems
import widget.ConfirmClickListener

class WatermarkSaveActivity : Hilt_WatermarkSaveActivity() {
    val binding: ActivityWatermarkSaveBinding by lazy {
        ActivityWatermarkSaveBinding.inflate(layoutInflater)
    }
    lateinit var imageUri: Uri
    private var watermarkEditor: WatermarkEditDialog? = null
    private var watermarkType: Int = -1

    override val rootLayout: ConstraintLayout
        get() = binding.root

    private var hasUserSession: Boolean = true
    private val uploadViewModel: UploadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // imageUri is lateinit, so it is assigned before super.onCreate. A missing extra falls
        // back to Uri.EMPTY, so later reads never throw. API 33+ needs the typed overload; older
        // levels use the deprecated one.
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_image", Uri::class.java)
                ?: Uri.EMPTY
        } else {
            @Suppress("DEPRECATION")
            (intent.getParcelableExtra<Uri?>("extra_image")) ?: Uri.EMPTY
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This is re-checked on every resume, so a permission granted in settings takes effect on
        // return. Without it, user info is filled without a location lookup.
        if (PermissionRequester.hasPermissions(
                this@WatermarkSaveActivity,
                PermissionRequester.locationPermissions
            )
        ) {
            val fallback = LocationFallbackHandler(this@WatermarkSaveActivity)
            LocationHelper.locate(this@WatermarkSaveActivity, LocationUpdateHandler(this@WatermarkSaveActivity), fallback)
        } else {
            updateWatermarkUserInfo()
        }
    }

    override fun setupViews() {
        binding.statusBarHeightSpace.layoutParams.apply { height = StatusBarUtils.getStatusBarHeight(this@WatermarkSaveActivity) }
        Glide.with(this@WatermarkSaveActivity).load(imageUri)
            .into(binding.watermarkSuit.backgroundLayout as ImageView)

        binding.confirm.setOnClickListener(ConfirmClickListener(4, this))

        binding.backButton.setOnClickListener(BackClickListener(4, this))

        binding.saveButton.setOnClickListener(SaveClickListener(6, this))

        binding.shareButton.setOnClickListener(ShareClickListener(3, this))

        binding.watermarkSuit.setOnWatermarkViewClickListener {
            val watermark = it.watermarkInfo
            // Type 5 watermarks are not editable, so their clicks are ignored before any selection
            // change.
            if (watermark.type == 5) return@setOnWatermarkViewClickListener
            binding.watermarkSuit.clearSelection()

            // Only one editor exists at a time. A click while watermarkEditor is set does nothing.
            if (watermarkEditor == null) {
                // The Ref holders are shared with the dismiss and update callbacks, so they all
                // read and write the same watermark and type.
                val typeRef = Ref.IntRef()
                val wm = Ref.ObjectRef<WatermarkInfo>().apply { element = watermark }
                typeRef.element = watermark.type
                // 点击编辑时更新 time
                val time = wm.element.properties?.find { it.type == PropertyType.Time }
                time?.let { newValue ->
                    newValue.value = MainViewModel.instance.time.value.toString()
                }
                watermarkEditor = WatermarkEditDialog(this, ItemTypeResolver(this)).also { editor ->
                    editor.onDismissCallback = SuitUpdateCallback(this, wm)
                }
                watermarkEditor?.showEditList(
                    wm.element!!.toEditItems(),
                    ListItemAdapter(this),
                    WatermarkUIUpdater(typeRef, this)
                )
                // The edit icon stays hidden while the dialog is open.
                binding.watermarkSuit.suitLayout.watermarkView.showEditIcon = false
                ReportManager.reportEvent("show", "page", "watermark_edit_dialog")
            }
        }
        binding.watermarkSuit.setOnWatermarkTypeSelectedListener {
            watermarkType = it.toInt()
        }
        binding.watermarkSuit.selectType(0)
        MainViewModel.instance.time.observe(this) { it ->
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

        PermissionRequester.request(
            this, listOf(
                PermissionRequest(
                    PermissionRequester.locationPermissions,
                    LocationPermissionGrantedAction(this),
                    LocationPermissionDeniedAction(this)
                )
            ),
            DefaultPermissionMessage,
            LocationPermissionMessage
        )
    }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. Registering later throws.
     */
    val imagePickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            androidx.core.view.inputmethod.a_2(3, this))

    val fileSaveLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            FileSaveResultCallback(0, this))

    val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ShareResultCallback(0, this))

    fun updateWatermarkUserInfo() {
        val userId: String? = SessionManager.getInstance(this)?.userId()
        val userAvatar: String? = SessionManager.getInstance(this)?.userAvatar()
        val userNickName = SessionManager.getInstance(this)?.nickName()
        binding.watermarkSuit.setUserInfo(userAvatar, userId, userNickName)
    }

    fun uploadWatermarkImage(fileName: String, bitmap: Bitmap) {
        val sessionManager = SessionManager.getInstance(this)
        // Uploads happen only in team mode. A null session or an unset flag skips the upload.
        val isTeam = sessionManager != null &&
            sessionManager.preferences().getBoolean(sessionManager.teamModeKey, false)
        if (isTeam) {
            // The encoded string is kept in a Ref so the submit action reuses the same Base64 data
            // instead of encoding again.
            val base64Image = Ref.ObjectRef<String>().apply { element = BitmapEncoder.toBase64(bitmap) }
            uploadViewModel.uploadImage(
                base64Image.element,
                fileName,
                if (hasUserSession) SessionManager.getInstance(this)?.userAvatar() ?: "" else "",
                UploadSubmitAction(this, base64Image, fileName)
            )
        }
    }

    class SaveWatermarkTask(private val activity: WatermarkSaveActivity) : Function0<Unit> {
        override fun invoke() {
            val container = activity.binding.watermarkSuit
            // The captured view is rotated by the suit's degrees, so the saved image follows the
            // suit's current rotation.
            val capturedBitmap = ImageShareUtils.rotateDegrees(
                ImageShareUtils.captureView(container),
                activity.binding.watermarkSuit.degrees
            )
            // Starts empty. The holder is passed to saveToAlbum's callback, and the upload reads
            // it afterwards.
            val fileNameRef = Ref.ObjectRef<String>().apply { element = "" }
            val savedUri =
                ImageShareUtils.saveToAlbum(activity, capturedBitmap, StringRefCallback(fileNameRef))
            // A null Uri means nothing was saved, so there is no upload and no toast.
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

    object SavePermissionMessage : Function1<List<*>, Int> {
        override fun invoke(permissions: List<*>): Int = 2131952035
    }

    class ShareWatermarkTask(private val activity: WatermarkSaveActivity) : Function0<Unit> {
        override fun invoke() {
            val fileNameRef = Ref.ObjectRef<String>().apply { element = "" }
            val container = activity.binding.watermarkSuit
            val capturedBitmap = ImageShareUtils.rotateDegrees(
                ImageShareUtils.captureView(container),
                activity.binding.watermarkSuit.degrees
            )

            val savedUri =
                ImageShareUtils.saveToAlbum(activity, capturedBitmap, ValueRefCallback(fileNameRef))
            if (savedUri != null) {
                activity.uploadWatermarkImage(fileNameRef.element, capturedBitmap)
                // A failure to start the chooser is only logged. The image has already been saved
                // and uploaded by this point.
                try {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        // The read grant lets the receiving app open the saved Uri.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        putExtra(Intent.EXTRA_STREAM, savedUri)
                    }
                    activity.startActivity(
                        Intent.createChooser(intent, activity.getString(R.string.share_to))
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    object SharePermissionMessage : Function1<List<*>, Int> {
        override fun invoke(permissions: List<*>): Int = 2131952035
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
