/*
 * Drives a CameraX preview that renders into a GLCameraView. init waits for a posted view
 * callback, obtains the ProcessCameraProvider, builds the preview and lens selector, and calls
 * bindCamera. bindCamera rebinds the selected lens to the context's lifecycle, refreshes the zoom
 * bounds and registers one lifecycle observer that parks the view's camera handler on stop and
 * restores it on start. switchCamera and setZoom depend on that binding, while photos, filters and
 * the watermark go straight to the view or its renderer. Binding and switching failures are sent
 * to the crash reporter instead of being thrown.
 */
package com.evrelia.camera.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evrelia.camera.R
import com.melody.opengl.camerax.GLCameraView
import android.net.Uri
import com.tencent.bugly.crashreport.CrashReport
import com.melody.opengl.camerax.filters.FilterType
import com.melody.opengl.camerax.glrender.WatermarkFilter
import com.melody.opengl.camerax.glutils.MatrixUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

@SuppressLint("RestrictedApi")
class CameraXController(val context: Context, private val cameraView: GLCameraView) {
    /**
     * The zoom bounds stay at 1.0 until a bind reads them, so before that setZoom clamps every
     * value to 1.0.
     */
    var minZoomRatio = 1.0f
    var maxZoomRatio = 1.0f
    var zoomRatio = 1.0f
    /**
     * This is only a flag. Each successful bind and each stop reset it to false, and switchCamera
     * reports it, but nothing in this class turns the torch on.
     */
    var isTorchEnabled = false

    private var cameraProvider: ProcessCameraProvider? = null
    var camera: Camera? = null
        private set
    private var cameraSelector: CameraSelector? = null
    private var lensFacing = 1
    private var lifecycleObserved = false
    private var frameCounter = 0
    private var maxFrames = 0
    private var retryCount = 0
    private lateinit var preview: Preview
    /**
     * Stop sets this flag and resumePending together, and start clears them together, so each stop
     * is undone at most once.
     */
    private var pausedByLifecycle = false
    private var resumePending = false

    /**
     * Resolved on first use as an app-named folder in the external cache, or filesDir when there
     * is no external cache or the folder could not be created.
     */
    val outputDirectory: File by lazy {
        val appContext = context.applicationContext
        val externalCacheDir = appContext.externalCacheDir
        val file = if (externalCacheDir != null) {
            File(externalCacheDir, appContext.resources.getString(R.string.mzsyxj_app_app_name)).apply { mkdirs() }
        } else {
            null
        }
        if (file == null || !file.exists()) appContext.filesDir else file
    }

    init {
        Executors.newSingleThreadExecutor()
        cameraView.post {
            // Obtains the camera provider and binds the preview once the view is attached
            val providerFuture = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main executor after the future completes, so get() returns
            // at once and binding happens on the main thread.
            providerFuture.addListener({
                cameraProvider = providerFuture.get()
                preview = Preview.Builder().build()
                preview.setSurfaceProvider(cameraView)
                // lensFacing uses CameraX values (0 front, 1 back) and starts at 1 (back).
                cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
                bindCamera()
            }, ContextCompat.getMainExecutor(context))
        }
    }

    /**
     * Returns false while the touch helper has no camera handler yet; otherwise the handler
     * decides.
     */
    fun isCameraReady(): Boolean {
        val handler = cameraView.mTouchHelper.mCameraHandler
        if (handler != null) {
            return handler.isReady()
        }
        return false
    }

    /**
     * Sets bitmap as the full-frame watermark filter, replacing the one of an earlier recording.
     * The filter keeps a reference to bitmap.
     */
    fun setBitmap(bitmap: Bitmap) {
        val touchHandler = cameraView.mTouchHelper
        val render = touchHandler.cameraRender
        render.prepare()
        // A fresh filter is built on every call, with zero bounds and a flipped matrix, before it
        // enters the list.
        val cameraWater = WatermarkFilter(touchHandler.context)
        val newBitmap = cameraWater.bitmap
        if (newBitmap != null && !newBitmap.isRecycled) {
            cameraWater.bitmap?.recycle()
            cameraWater.bitmap = null
        }
        val scaledBitmap = cameraWater.scaledBitmap
        if (scaledBitmap != null && !scaledBitmap.isRecycled) {
            cameraWater.scaledBitmap?.recycle()
            cameraWater.scaledBitmap = null
        }
        cameraWater.bitmap = bitmap
        cameraWater.left = 0
        cameraWater.top = 0
        cameraWater.right = 0
        cameraWater.bottom = 0
        render.prepare()
        MatrixUtils.flip(cameraWater.matrix, true)
        // Every WatermarkFilter is removed first, so afterwards the list holds exactly this one.
        render.filters.removeAll { it is WatermarkFilter }
        render.filters.add(cameraWater)
    }

    fun switchCamera(callback: (Boolean, Boolean) -> Unit) {
        // While recording, the camera is not switched and the callback is not invoked.
        if (cameraView.isRecording) return
        try {
            lensFacing = if (lensFacing == 1) 0 else 1
            cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
            bindCamera()
            GLCameraView.switchCamera(cameraView, lensFacing)
            // Read after the rebind, so hasFlash describes the new lens, and isTorchEnabled is
            // false if that bind succeeded.
            val hasFlash = camera?.cameraInfo?.hasFlashUnit() == true
            callback.invoke(isTorchEnabled, hasFlash)
        } catch (ex: Exception) {
            // On failure the callback is skipped and lensFacing keeps its toggled value.
            CrashReport.postCatchedException(RuntimeException("switchCamera exception"))
        }
    }

    fun bindCamera() {
        try {
            // A failure to unbind is reported, and binding still goes ahead.
            cameraProvider?.unbindAll()
        } catch (ex: Exception) {
            CrashReport.postCatchedException(RuntimeException("unbindCamera exception"))
        }
        // The context must implement LifecycleOwner, and because this cast is outside both try
        // blocks, a failed cast reaches the caller.
        val lifecycleOwner = context as LifecycleOwner
        try {
            // If cameraProvider is still null, the safe call leaves camera null without evaluating
            // the selector or the preview.
            camera = cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector!!, preview)
            // The observer is added on the first bind only.
            if (!lifecycleObserved) lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    // Reapplies the last stored zoom on every start, clamped to the current
                    // bounds.
                    setZoom(zoomRatio, null)
                    // This runs only after a stop that parked a ready handler, and it puts mState
                    // back from 5 to 1, undoing the change made in onStop.
                    if (isCameraReady() && pausedByLifecycle && resumePending) {
                        pausedByLifecycle = false
                        resumePending = false
                        val touchHandler = cameraView.mTouchHelper
                        if (touchHandler.mState == 5) {
                            touchHandler.mState = 1
                        }
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    isTorchEnabled = false
                    // A stop while the camera is not ready, or a second stop before a start,
                    // leaves the flags, the handler queue and mState untouched.
                    if (isCameraReady() && !pausedByLifecycle) {
                        pausedByLifecycle = true
                        resumePending = true
                        val touchHandler = cameraView.mTouchHelper
                        val handler = touchHandler.mCameraHandler
                        if (handler != null) {
                            val messageHandler = handler.handler
                            if (messageHandler != null) {
                                messageHandler.removeCallbacksAndMessages(null)
                                messageHandler.sendMessage(messageHandler.obtainMessage(6))
                            }
                        }
                        if (touchHandler.mState == 1) {
                            touchHandler.mState = 5
                        }
                    }
                }
            })
            // Set only after bindToLifecycle and addObserver return, so after a failed bind the
            // next bind registers the observer again.
            lifecycleObserved = true
            // zoomState may have no value yet, in which case both bounds fall back to 1.0. With
            // bounds of 1.0 to 8.0, setZoom(10f) settles at 8.0.
            val state = camera?.cameraInfo?.zoomState?.value
            minZoomRatio = state?.minZoomRatio ?: 1.0f
            maxZoomRatio = state?.maxZoomRatio ?: 1.0f
            isTorchEnabled = false
        } catch (ex: Exception) {
            CrashReport.postCatchedException(RuntimeException("bindToLifecycle exception"))
        }
    }

    val cameraState get() = cameraView.cameraState

    fun isRecording(): Boolean = cameraView.isRecording

    /** Captures a still to a new .jpg in outputDirectory and hands its Uri on. */
    fun takePhoto(onCompleted: (Uri) -> Unit) {
        // Nothing is called when the view reports a null Uri.
        cameraView.takePicture(createOutputFile(outputDirectory, ".jpg")) { uri -> if (uri != null) onCompleted(uri) }
    }

    fun setFilter(type: FilterType) {
        cameraView.setFilter(type)
    }

    fun setZoom(zoom: Float, callback: ((Float) -> Unit)?) {
        // With bounds of 1.0 to 4.0, a request of 0.5 becomes 1.0 and 6.0 becomes 4.0. The clamped
        // value is stored and passed to the callback even when camera is null.
        val coerceZoom = zoom.coerceIn(minZoomRatio, maxZoomRatio)
        camera?.cameraControl?.setZoomRatio(coerceZoom)
        zoomRatio = coerceZoom
        if (callback != null) {
            callback.invoke(coerceZoom)
        }
    }

    companion object {
        @JvmStatic
        fun createOutputFile(directory: File, extension: String): File {
            // Locale.US keeps the digits ASCII whatever the device locale. Names are unique only
            // to the millisecond, so two calls within the same millisecond return the same file.
            val format = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis())
            return File(directory, format + extension)
        }
    }
}
