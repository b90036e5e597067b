/*
 * Drives the camera screen. createContentView inflates the layout, then initViews registers the
 * result launchers, builds the CameraXController over the preview, and wires buttons, tabs and
 * observers to it. Each resume refreshes the VIP badge, the location hint, the clipboard team code
 * and team info. Photo, video and watermark actions arrive through the option-callback interfaces
 * and are forwarded to small callback objects that keep a reference to this activity. backEnabled
 * is the shared gate: stopping a recording or loading a thumbnail turns it off, and the save
 * completions turn it back on.
 */
package com.evrelia.camera.main

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.location.LocationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.main.callbacks.ActivityResultHandler
import app.main.callbacks.AlbumShowReporter
import app.main.callbacks.CameraInitAction
import app.main.callbacks.CropLauncher
import app.main.callbacks.LocationFilterCallback
import app.main.callbacks.WatermarkOpacityListener
import app.main.callbacks.WatermarkSaveCallback
import app.watermark.WatermarkInfo
import com.evrelia.camera.crop.CropActivity
import com.evrelia.camera.watermark.MarkListActivity
import com.evrelia.camera.picker.PickerLauncher
import com.evrelia.camera.team.TeamIntroActivity
import com.evrelia.camera.team.mine.MyTeamActivity
import app.main.callbacks.InputCodeCallback
import app.main.callbacks.WatermarkInfoUpdateAction
import app.main.callbacks.TeamUserInfoCallback
import app.main.callbacks.loadData
import app.network2.launchResponseRequest
import settings.AppPreferences
import app.main.callbacks.JoinTeamResultHandler
import app.main.callbacks.MemberInfoHandler
import app.main.callbacks.ResetAndDismissCallback
import app.team.TeamSession
import com.evrelia.camera.team.invite.InviteViewModel
import java.util.regex.Pattern
import team.dialog.InputCodeDialog
import app.main.callbacks.MainActivityStartRecordLambda
import app.main.callbacks.ShutterCaptureAction
import app.main.callbacks.ViewClickDispatcher
import app.main.callbacks.ActionClickListener
import app.main.callbacks.ActionClickDispatcher
import app.main.callbacks.ClickDispatcher
import app.main.callbacks.MixedClickDispatcher
import app.click.ContextMenuClickListener
import app.network2.Resource
import app.network2.requestFlow
import app.pay.VipPayHelper
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import app.main.callbacks.PermissionStringResolver
import app.main.callbacks.MainActivityRefreshAction
import app.main.callbacks.MainActivityResumeAction
import app.main.callbacks.PermissionMessageMapper
import app.permission.FallbackGrantAction
import com.evrelia.camera.network.entity.TeamUserInfo
import app.ui.common.VideoSaveAction
import callback.OptionCallback
import callback.CaptureMode
import callback.TakePhotoOptionCallback
import com.evrelia.camera.R
import com.evrelia.camera.camera.CameraXController
import com.evrelia.camera.databinding.ActivityMainBinding
import com.evrelia.camera.databinding.LayoutNoLocationServiceBinding
import com.evrelia.camera.main.ui.TabSwitchView
import com.evrelia.camera.team.UploadViewModel
import com.evrelia.camera.team.pay.TeamPayViewModel
import com.ixrivia.pay.push.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import listeners.CallbackDispatcher
import team.pay.flow.JoinTeamAction
import watermark.WatermarkEditDialog
import watermark.WatermarkMapper.toEditItems

/** The camera screen: GL preview, photo/video modes, filters, watermark overlay and the team entry. */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), TakePhotoOptionCallback, OptionCallback,
    TabSwitchView.ModeSwitchListener {

    /**
     * Assigned in createContentView and read by initViews and every handler; touching it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Built in initViews over binding.camera. Saving, pausing, resuming, camera switching, filters
     * and the overlay bitmap all go through this one instance.
     */
    lateinit var cameraXController: CameraXController
    val uploadViewModel: UploadViewModel by viewModels()
    private val teamPayViewModel: TeamPayViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()
    private val inviteViewModel: InviteViewModel by viewModels()
    /**
     * A new editor replaces it on every editWatermark call; nothing here clears it.
     */
    var watermarkPresenter: WatermarkEditDialog? = null
    /** LocationListActivity results (extra "poi"). */
    lateinit var locationListLauncher: ActivityResultLauncher<Intent>
    /** TextEditActivity results. */
    lateinit var textEditLauncher: ActivityResultLauncher<Intent>
    /** MarkListActivity results (extra "watermark_type"), as on the save screen. */
    lateinit var markListLauncher: ActivityResultLauncher<Intent>
    /** The join-team dialog is showing. */
    var isJoinDialogShowing = false
    /** The location item is shown, so the upload sends the location. */
    var isLocationShown = false
    var isFirstResume = true
    /** Back is allowed (not while recording or saving). */
    var backEnabled = true
    /**
     * No state of its own: reads and writes go straight to backEnabled.
     */
    var canGoBack: Boolean
        get() = backEnabled
        set(value) { backEnabled = value }
    /**
     * The overlay's selection listener set in initViews keeps this in step; editWatermark copies
     * its value at the moment the editor opens.
     */
    var watermarkType = 0
    /**
     * Starts in photo mode and changes only through onModeChanged.
     */
    private var mode = CaptureMode.Mode_Photo
    /**
     * Null until location services are first found off. After that it holds the inflated hint root
     * for the life of the activity.
     */
    private var noLocationHint: View? = null

    override fun createContentView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, which is why
     * the three launchers are registered here and not when launched.
     */
    override fun initViews() {
        locationListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CallbackDispatcher(1, this).onActivityResult(it) }
        textEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultHandler(0, this).onActivityResult(it) }
        // On RESULT_OK the data Intent must be present, because the !! throws on null. An absent
        // extra falls back to MarkListActivity.defaultIndex, and any other result code leaves the
        // template as it was.
        markListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (it.resultCode == RESULT_OK) binding.watermarkSuit.selectType(it.data!!.getIntExtra("watermark_type", MarkListActivity.defaultIndex)) }
        cameraXController = CameraXController(this, binding.camera)
        binding.watermarkSuit.setOnWatermarkTypeSelectedListener { watermarkType = it }
        binding.watermarkSuit.setOnWatermarkViewClickListener { editWatermark() }
        // Applies the current type to the overlay at start-up, which is 0 unless it was changed
        // before initViews.
        binding.watermarkSuit.selectType(watermarkType)
        binding.takePhoto.optionListener = this
        binding.recordVideo.onRecordOptionListener = this
        binding.tabSwitch.onModeSwitchListener = this
        binding.filterSelector.setOnItemClickListener { _, type -> cameraXController.setFilter(type) }
        binding.ivReverse.setOnClickListener(ViewClickDispatcher(this, 0))
        binding.ivFlash.setOnClickListener(ActionClickListener(this, 0))
        binding.ivSetting.setOnClickListener(ActionClickDispatcher(this, 0))
        binding.ivMessage.setOnClickListener(ClickDispatcher(this, 0))
        binding.tvZoomRatio.setOnClickListener(ContextMenuClickListener(this, 1))
        binding.ivCrown.setOnClickListener(app.di.ActionClickListener(1, this))
        // A null unread count reaches the handler as 0.
        messageViewModel.unreadCountLiveData.observe(this) { UnreadCountHandler(this).invoke(it.data ?: 0) }
        cameraXController.cameraState.recordState.durationText.observe(this) { binding.tvDuration.text = it }
        CameraInitAction(this).invoke()
        // Camera and location for the preview and the watermark's place; each grant refreshes the hints.
        PermissionRequester.requestWithDialog(this, listOf(PermissionRequest(PermissionRequester.cameraPermissions, MainActivityRefreshAction(this)),
            PermissionRequest(PermissionRequester.locationPermissions, MainActivityResumeAction(this))), FallbackGrantAction, PermissionMessageMapper)
        // The server-time sync starts before time is observed, and every emission of time re-runs
        // WatermarkInfoUpdateAction.
        MainViewModel.get().syncServerTime()
        MainViewModel.get().time.observe(this) { WatermarkInfoUpdateAction(this).invoke() }
    }

    override fun onResume() {
        super.onResume()
        // Every resume sets the flag, and onPause and onActivityPaused clear it.
        isForeground = true
        messageViewModel.loadUnreadCount()
        // The crown shows, with isVip false, until VipStateCallback reports the state from the pay
        // module.
        updateVipState(false)
        VipPayHelper.notifyCallback(this, "home", VipStateCallback(this))
        updatePermissionView()
        checkClipboardTeamCode()
        // A signed-in team user's info is refreshed (team name for the watermark).
        if (AppPreferences.getInstance(this).getToken() != null) lifecycleScope.launchResponseRequest({ loadData(MainViewModel.get()) }) {
            @Suppress("UNCHECKED_CAST")
            TeamUserInfoCallback(TeamObserver.TeamStatusCallback(this)).invoke(it as Resource<TeamUserInfo>)
        }
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    /**
     * While backEnabled is false the press is dropped entirely, not deferred.
     */
    override fun onBackPressed() {
        if (backEnabled) super.onBackPressed()
    }

    // Photo mode bar
    override fun onTakePhoto() {
        ShutterCaptureAction(this).invoke()
    }

    override fun onFilterClick() {
        // Each click flips the filter card between shown and hidden.
        binding.filterCard.isVisible = !binding.filterCard.isVisible
    }

    /** The 水印 button: the template list (MarkListActivity), whose choice comes back through markListLauncher. */
    override fun onWatermarkClick() {
        markListLauncher.launch(Intent(this, MarkListActivity::class.java))
    }

    /** A tap on the preview's watermark: the watermark editor, wired like the save screen's. */
    private fun editWatermark() {
        // The Time row is read as epoch millis: the clock's value first, as the save screen does.
        updateWatermarkInfo()
        // updateWatermarkInfo runs first so the info read here carries the clock's latest time;
        // with no info the tap does nothing.
        val info = binding.watermarkSuit.watermarkInfo ?: return
        // Kotlin's Ref boxes give the callbacks a shared mutable slot. suitRef starts with the
        // current info for WatermarkSaveCallback. modeRef holds watermarkType as it was when the
        // editor opened, so later type changes don't reach LocationFilterCallback.
        val suitRef = kotlin.jvm.internal.Ref.ObjectRef<WatermarkInfo>().apply { element = info }
        val modeRef = kotlin.jvm.internal.Ref.IntRef().apply { element = watermarkType }
        // The dismiss callback is set before showEditList, so it is in place before the list
        // appears.
        watermarkPresenter = WatermarkEditDialog(this, WatermarkOpacityListener(this)).also { editor ->
            editor.onDismissCallback = WatermarkSaveCallback(this, suitRef)
            editor.showEditList(info.toEditItems(), ItemClickHandler(this), LocationFilterCallback(modeRef, this))
        }
    }

    /** A team member goes to the team, a user not signed in to the team account to the intro; anyone else types a team code (InputCodeDialog). */
    override fun onTeamClick() {
        // The checks run in order: team member, then not signed in, then an already-open join
        // dialog. Only a signed-in user with no team and no open dialog reaches the code dialog.
        if (TeamSession.getCachedUserInfo()?.teamInfo != null) return MyTeamActivity.Launcher.start(this, false)
        // Joining needs the team login (WeChat), which the intro's pay page does first.
        if (!AppPreferences.getInstance(this).isLoggedIn()) return TeamIntroActivity.Launcher.start(this)
        if (isJoinDialogShowing) return
        InputCodeDialog(this).apply {
            onInputConfirm = InputCodeCallback(this@MainActivity, this)
            onCancel = ResetAndDismissCallback(this@MainActivity, this)
            show()
        }
        // Set after show, and this method only ever sets it, so a second tap while the dialog is
        // up returns early.
        isJoinDialogShowing = true
    }

    /** A team code on the clipboard (six letters and digits) is looked up and offered to join (MainJoinDialog). */
    private fun checkClipboardTeamCode() {
        // Skips the lookup when a join dialog is open or the user already has a team, so a resume
        // never stacks a second offer.
        if (isJoinDialogShowing || TeamSession.getCachedUserInfo()?.teamInfo != null) return
        // An empty clipboard, or one with no items, ends the check here.
        val clip = (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.takeIf { it.itemCount > 0 } ?: return
        // Only the first item counts, coerced to text and trimmed.
        val code = clip.getItemAt(0).coerceToText(this).toString().trim()
        // Pattern.matches must match the whole string. For example, " ab12cd " is trimmed to
        // "ab12cd" for matching and, if it matches, queried as "AB12CD".
        if (Pattern.matches(InputCodeDialog.TEAM_CODE_PATTERN, code)) inviteViewModel.queryTeam(code.uppercase(), MemberInfoHandler(this))
    }

    /** Album → picker → CropActivity (CropLauncher) → WatermarkSaveActivity. */
    override fun onPhotoAlbumClick() {
        // reset comes first and launch last, so every setting assigned in between applies to this
        // launch.
        PickerLauncher.reset()
        PickerLauncher.cropPageCls = CropActivity::class.java
        // The pick goes to CropLauncher, which opens CropActivity for 273 (the picker closes on its result).
        PickerLauncher.needCrop = false
        PickerLauncher.filterCallback = CropLauncher(this)
        PickerLauncher.finishCallback = AlbumShowReporter
        PickerLauncher.launch(this)
    }

    // Video mode bar
    override fun onStartRecord(onStarted: () -> Unit) {
        // The recording gate: the pay module answers with the user's real VIP state (the pay page first when not VIP).
        VipPayHelper.openVipPayPage(this, "record", MainActivityBooleanCallback(this, onStarted))
    }

    override fun onStopRecord(onStopped: () -> Unit) {
        // Back stays disabled and the loading view stays up until the save callback runs.
        backEnabled = false
        showLoading()
        // The completion calls onStopped first, then restores back and the flash and setting
        // buttons.
        val save = VideoSaveAction(cameraXController, UriCallback(this) {
            onStopped()
            backEnabled = true
            setFlashAndSettingVisible(true)
        })
        // stopRecord hands its result straight to the save action.
        binding.camera.stopRecord { save(it) }
    }

    override fun onPauseRecord() {
        cameraXController.cameraState.recordState.pause()
    }

    override fun onResumeRecord() {
        cameraXController.cameraState.recordState.resume()
    }

    override fun onSwitchClick() {
        cameraXController.switchCamera(CameraSwitchedCallback(this))
    }

    override fun onModeChanged(mode: CaptureMode) {
        this.mode = mode
        // Exactly one bar shows in photo or video mode, and any other mode hides both.
        binding.takePhoto.isVisible = mode == CaptureMode.Mode_Photo
        binding.recordVideo.isVisible = mode == CaptureMode.Mode_Video
    }

    fun updateVipState(isVip: Boolean) {
        binding.ivCrown.isVisible = !isVip
    }

    /**
     * Camera and audio are requested together, and MainActivityStartRecordLambda receives the
     * outcome along with onStarted.
     */
    fun startRecordingWithPermission(onStarted: () -> Unit) {
        PermissionRequester.requestWithDialog(
            this,
            listOf(PermissionRequest(PermissionRequester.cameraPermissions), PermissionRequest(PermissionRequester.audioPermissions)),
            MainActivityStartRecordLambda(this, onStarted),
            PermissionStringResolver,
        )
    }

    fun setFlashAndSettingVisible(visible: Boolean) {
        binding.ivFlash.isVisible = visible
        binding.ivSetting.isVisible = visible
    }

    fun captureForegroundBitmap() {
        val view = binding.watermarkSuit
        // Before the overlay is laid out its size is 0, so no bitmap is made and setBitmap is not
        // called.
        if (view.width == 0 || view.height == 0) return
        // ARGB_8888 keeps the overlay's transparency at 4 bytes a pixel. A 1080 by 400 view
        // therefore costs 1,728,000 bytes, and every call allocates a new bitmap.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        cameraXController.setBitmap(bitmap)
    }

    fun prepareThumbnailLoad() {
        backEnabled = false
    }

    fun onSaveFinished() {
        backEnabled = true
        binding.viewShutterAnimation.visibility = View.GONE
    }

    /** A failed location fix: show or hide the location-off hint. */
    fun onLocationError() {
        updatePermissionView()
    }

    fun onActivityPaused() {
        isForeground = false
    }

    /** Location services off: the hint with its settings shortcut (MixedClickDispatcher 0). */
    fun updatePermissionView() {
        // The location state is read fresh on each call, so turning location back on hides the
        // hint at the next resume or location error.
        val off = !LocationManagerCompat.isLocationEnabled(getSystemService(LOCATION_SERVICE) as LocationManager)
        // A ViewStub can be inflated only once, so the hint is built the first time location is
        // off and afterwards only shown or hidden.
        if (off && noLocationHint == null) {
            val hint = LayoutNoLocationServiceBinding.bind(binding.stubNoLocationService.inflate())
            hint.tvGoToSetup.setOnClickListener(MixedClickDispatcher(0, hint.root, this))
            noLocationHint = hint.root
        }
        noLocationHint?.isVisible = off
    }

    fun updateWatermarkInfo() {
        // The !! throws if time has no value yet.
        binding.watermarkSuit.updateTime(MainViewModel.get().time.value!!)
    }

    class CameraSwitchedCallback(private val activity: MainActivity) : (Boolean, Boolean) -> Unit {
        /**
         * The controller's first flag is passed on as flashOn for the icon, and hasFlash decides
         * whether the button shows at all.
         */
        override fun invoke(torchOn: Boolean, hasFlash: Boolean) = FlashStateUpdater(activity).invoke(torchOn, hasFlash)
    }

    class FlashStateUpdater(private val activity: MainActivity) : (Boolean, Boolean) -> Unit {
        override fun invoke(flashOn: Boolean, hasFlash: Boolean) {
            activity.binding.ivFlash.isVisible = hasFlash
            activity.binding.ivFlash.setImageResource(if (flashOn) R.drawable.mzsyxj_app_icon_flash_on else R.drawable.mzsyxj_app_icon_flash_off)
        }
    }

    class ZoomChangedCallback(private val activity: MainActivity) : (Float) -> Unit {
        override fun invoke(zoom: Float) {
            // zoom fills the format argument of the string resource.
            activity.binding.tvZoomRatio.text = activity.getString(R.string.mzsyxj_app_zoom_ratio_value, zoom)
        }
    }

    class VipStateCallback(private val activity: MainActivity) : (Boolean) -> Unit {
        override fun invoke(isVip: Boolean) = activity.updateVipState(isVip)
    }

    class TeamObserver {
        class TeamStatusCallback(private val activity: MainActivity) : (TeamUserInfo?) -> Unit {
            override fun invoke(info: TeamUserInfo?) {
                // Ignores info, even when it is null, and only re-applies the current time to the
                // watermark.
                activity.updateWatermarkInfo()
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is one flag shared by every instance.
         */
        @JvmStatic
        var isForeground = false

        /** Joins the team with [code] and hands the result to JoinTeamResultHandler. */
        @JvmStatic
        fun joinTeam(activity: MainActivity, code: String, source: String, onDone: () -> Unit) {
            // The handler is built once and receives every emission of the request flow in order.
            val handler = JoinTeamResultHandler(source, activity, onDone)
            // Collection runs in lifecycleScope and is cancelled when the activity is destroyed.
            activity.lifecycleScope.launch {
                requestFlow(JoinTeamAction(activity.teamPayViewModel, code)).collect {
                    @Suppress("UNCHECKED_CAST")
                    handler(it as Resource<Unit>)
                }
            }
        }
    }
}
