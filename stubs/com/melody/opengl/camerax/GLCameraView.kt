// Stand-in for com.melody.opengl.camerax.GLCameraView, the GL camera view of an unserved module (a renderer
// over the camera device). It stands in for the camera device as well: it takes CameraX's preview surface,
// shows a plain frame (one shade per lens), applies the chosen filter type as a plain tint, lays the render
// chain (the recording watermark) over recorded frames, and captures the frame to a file.
package com.melody.opengl.camerax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.camera.CallbackLambda
import app.camera.SurfaceReleaseConsumer
import app.camera.TouchEventRunnable
import camera.GlCameraxUtils
import com.melody.opengl.camerax.filters.FilterType
import com.melody.opengl.camerax.glrender.CameraRender
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

class GLCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), Preview.SurfaceProvider {

    /** State of a recording: the file, the shown duration, and a start asked for by the app. */
    inner class RecordState {
        var outputPath: String = ""
        val durationText = MutableLiveData("00:00")
        var paused = false
            private set
        var pendingStart = false
            set(value) {
                field = value
                if (value) startRecording()
            }

        fun pause() { paused = true }
        fun resume() { paused = false }
    }

    inner class CameraState {
        val recordState = RecordState()
    }

    /** The render thread's handler; message 6 drops the preview surface (camera stopped). */
    inner class CameraHandler {
        val handler: Handler? = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 6 && !keepSurfaceTexture) {
                surfaceTexture?.release()
                surfaceTexture = null
            }
            true
        }
        val outputPath: String get() = cameraState.recordState.outputPath
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A horizontal swipe moves to the next/previous filter.
                if (abs(velocityX) <= abs(velocityY)) return false
                val all = FilterType.values()
                val step = if (velocityX < 0) 1 else all.size - 1
                val next = all[(filterType.ordinal + step) % all.size]
                setFilter(next)
                return true
            }
        })

        fun isReady(): Boolean = isAttachedToWindow
    }

    inner class TouchHelper {
        var mCameraHandler: CameraHandler? = cameraHandler
        val cameraRender = CameraRender()
        val context: Context get() = this@GLCameraView.context
        var mState = 1
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    val cameraState = CameraState()
    val cameraHandler = CameraHandler()
    val mTouchHelper = TouchHelper()
    var keepSurfaceTexture = false
    private var surfaceTexture: SurfaceTexture? = null
    var lensFacing = 1
        private set
    var filterType = FilterType.NONE
        private set
    var isRecording = false
        private set
    private var seconds = 0
    private val ticker = object : Runnable {
        override fun run() {
            if (!isRecording) return
            if (!cameraState.recordState.paused) {
                seconds++
                cameraState.recordState.durationText.value = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }
            postDelayed(this, 1000L)
        }
    }

    init {
        GlCameraxUtils.init(context)
    }

    fun getSurfaceTexture(): SurfaceTexture? = surfaceTexture

    override fun onSurfaceRequested(request: SurfaceRequest) {
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        surfaceTexture = texture
        val surface = Surface(texture)
        request.provideSurface(surface, ContextCompat.getMainExecutor(context), SurfaceReleaseConsumer(surface, this))
    }

    fun setFilter(type: FilterType) {
        filterType = type
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        post(TouchEventRunnable(this, MotionEvent.obtain(event)))
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawFrame(canvas)
    }

    /** The plain frame of the current lens with the filter's tint. */
    private fun drawFrame(canvas: Canvas) {
        canvas.drawColor(if (lensFacing == 1) Color.rgb(40, 40, 40) else Color.rgb(40, 40, 64))
        tintOf(filterType)?.let { canvas.drawColor(it) }
    }

    private fun frameBitmap(withChain: Boolean): Bitmap {
        val w = if (width > 0) width else 720
        val h = if (height > 0) height else 1280
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawFrame(canvas)
        if (withChain) mTouchHelper.cameraRender.draw(canvas)
        return bitmap
    }

    private fun writeJpeg(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Captures the current frame to [file] and hands its Uri on (null when it could not be written). */
    fun takePicture(file: File, callback: (Uri?) -> Unit) {
        val uri = try {
            writeJpeg(frameBitmap(false), file)
            Uri.fromFile(file)
        } catch (e: Exception) {
            null
        }
        mainHandler.post { callback(uri) }
    }

    private fun startRecording() {
        if (isRecording) return
        isRecording = true
        seconds = 0
        cameraState.recordState.resume()
        cameraState.recordState.pendingStart = false
        postDelayed(ticker, 1000L)
    }

    /** Ends the recording: writes the (watermarked) frame to the output path, then calls [onFinished]. */
    fun stopRecord(onFinished: ((String) -> Unit)?) {
        if (!isRecording) return
        isRecording = false
        removeCallbacks(ticker)
        cameraState.recordState.outputPath.takeIf { it.isNotEmpty() }?.let { writeJpeg(frameBitmap(true), File(it)) }
        mainHandler.post { CallbackLambda(onFinished, this).invoke() }
    }

    companion object {
        @JvmStatic
        fun switchCamera(view: GLCameraView, lensFacing: Int) {
            view.lensFacing = lensFacing
            view.invalidate()
        }

        /** The plain tint standing for a filter; null for no filter. */
        @JvmStatic
        fun tintOf(type: FilterType): Int? =
            if (type == FilterType.NONE) null
            else Color.HSVToColor(0x50, floatArrayOf((type.ordinal * 17f) % 360f, 0.6f, 1f))
    }
}
