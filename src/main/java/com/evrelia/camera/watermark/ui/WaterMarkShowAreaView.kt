/*
 * Draws a movable watermark box on a canvas turned to follow the device's orientation, plus a
 * scale_image_layout badge near the bottom-right corner. OrientationDetector calls
 * onOrientationChanged, which flags needsLayoutUpdate and requests layout; onLayout then runs
 * applyOrientation to size and place the WatermarkCropper in the rotated frame. Each onDraw
 * measures the box's contentView, may move the box back inside its range, renders it to a bitmap
 * and paints it. onTouchEvent maps touches into the same frame, drags the box and reports a tap on
 * it as a click.
 */
package com.evrelia.camera.watermark.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.evrelia.camera.R
import kotlin.math.abs
import watermark.Orientation
import watermark.Orientation.LANDSCAPE_LEFT
import watermark.Orientation.LANDSCAPE_RIGHT
import watermark.Orientation.PORTRAIT
import watermark.OrientationDetector
import watermark.TouchSlopProvider
import watermark.WatermarkCropper
import watermark.WidthFractionProvider

class WaterMarkShowAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * When null, onDraw returns before drawing anything, badge included, and onTouchEvent declines
     * every event.
     */
    var waterMarkView:WatermarkCropper? = null
    private var waterMarkViewClickListener: ((view: View) -> Unit)? = null
    private var touchDownX:Float = 0f
    private var touchDownY:Float = 0f
    private var touchingWaterMark:Boolean = false
    private var moved:Boolean = false
    /**
     * Clamped coordinates of the last handled event; each drag step moves the box by the
     * difference from them.
     */
    private var lastTouchX:Float = 0f
    private var lastTouchY:Float = 0f
    /**
     * Set by onOrientationChanged and cleared in onLayout once applyOrientation has run.
     */
    var needsLayoutUpdate = false
    private var onOrientationChangedListener: ((Orientation) -> Unit)? = null
    private var onOrientationChangedDrawListener: (() -> Unit)? = null
    private var touchHandleEnabled:Boolean = true
    /**
     * Lazy, so the provider runs on first use rather than while the view is built.
     */
    private val touchSlop: Lazy<Int> = lazy(TouchSlopProvider(context))
    /**
     * -1 on both means nothing is saved; while either holds another value, adjustToVisibleBottom
     * returns at once.
     */
    private var savedWaterMarkX:Float = -1f
    private var savedWaterMarkY:Float = -1f
    private val minVisibleBottom: Lazy<Int> = lazy(WidthFractionProvider(context))
    private var orientation: Orientation = PORTRAIT
    var animating = false
    var initialized = true
    var degrees = 0f
    private val orientationDetector: OrientationDetector = OrientationDetector(context, this)

    init{
        if (orientationDetector.canDetectOrientation()) {
            orientationDetector.enable()
        }
    }

    fun setOnTouchHandleEnable(enable:Boolean){
        this.touchHandleEnabled = enable
    }

    fun setOnWaterMarkViewClickListener(listener: ((View) -> Unit)){
        waterMarkViewClickListener = listener
    }

    private fun getMinVisibleBottom():Int = minVisibleBottom.value

    private fun getTouchSlop():Int = touchSlop.value

    /**
     * bottom is a screen coordinate: with bottom 1500 and a global top of 200 the visible bottom
     * is 1300, raised to getMinVisibleBottom() if smaller. If the box already ends above it, the
     * saved position is cleared and nothing moves; otherwise the position is saved, the range
     * becomes view width by 1300, and a box 200 high goes to y = 1300 - 200 - 10 = 1090.
     */
    fun adjustToVisibleBottom(bottom:Int) {
        if(savedWaterMarkX != -1f || savedWaterMarkY != -1f){
            return
        }
        val visibleRect = Rect()
        getGlobalVisibleRect(visibleRect)
        var visibleBottom = bottom - visibleRect.top
        if (visibleBottom < getMinVisibleBottom()) {
            visibleBottom = getMinVisibleBottom()
        }

        val newRange = Rect(
            0,
            0,
            visibleRect.right - visibleRect.left,
            visibleBottom
        )

        val waterMarkBottom = waterMarkView?.run {
            // The lower bottomPaddingScale share of the box doesn't count: y 1000, height 200 and
            // scale 0.1 give 1180.
            y + height - (height * config.bottomPaddingScale)
        }

        if(visibleBottom > 0 && waterMarkBottom != null && waterMarkBottom < newRange.bottom){
            savedWaterMarkX = -1f
            savedWaterMarkY = -1f
            return
        } else {
            savedWaterMarkX = waterMarkView?.x ?: 0f
            savedWaterMarkY = waterMarkView?.y ?: 0f
        }

        waterMarkView?.setRange(RectF(newRange))

        val newY = newRange.height() - waterMarkView!!.height - 10
        waterMarkView?.apply {
            this.x = waterMarkView?.x ?: 0f
            this.y = newY
            this.flipX = false
            this.flipY = false
            clampToRange()
        }

        invalidate()
    }

    /**
     * The range swaps the view's sides in landscape because the canvas is turned 90 degrees: a
     * 1080x1920 view gives a 1920x1080 range. widthScale 0.5 and aspectScale 0.25 then give 960 by
     * 240, or 960 by 3840 when changeScale divides instead. locked is set on a shape change so the
     * next onDraw repositions the box.
     */
    fun applyOrientation() {
        waterMarkView?.let {
            val value = orientation
            val shape = it.shape
            val layoutChanged = shape != value
            it.locked = layoutChanged
            it.shape = value

            val width = if (value in arrayOf(
                    PORTRAIT
                )
            ) this.width else this.height
            val height = if (value in arrayOf(
                    PORTRAIT
                )
            ) this.height else this.width

            val ratio = it.config.aspectScale
            var w = it.config.widthScale * width
            var h = w * ratio
            if (it.config.changeScale && value !in arrayOf(
                    PORTRAIT
                )
            ) {
                h = w * 1f / ratio
            }

            it.setRange(RectF(0f, 0f, width.toFloat(), height.toFloat()))

            it.scaleX = w
            it.scaleY = h

            it.width = w
            it.height = h
            val newX = it.config.rectF.left
            val newY = it.config.rectF.top

            // config.rectF left and top are fractions of the range: left 0.1 in a 1920-wide range
            // puts x at 192.
            it.x = newX * width
            it.y = newY * height

            it.flipX = false
            it.flipY = false

            it.clampToRange()
        }
    }

    /**
     * Renders the whole view through draw(), which runs onDraw, so rotation and badge are
     * included. Uses a bitmap from Glide's pool when it gives one, else creates one; returns null
     * while the view has no size.
     */
    fun getBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        if (width > 0 && height > 0) {
            bitmap = context?.let {
                Glide.get(it).bitmapPool.get(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
            }
            if (bitmap == null) bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            if (bitmap == null) return null // should never happen
            val canvas = Canvas(bitmap)
            draw(canvas)
        }

        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        val wm = waterMarkView ?: return

        val currentOrientation = orientation
        val contentView = wm.contentView
        // Maps the frame to the screen: for LANDSCAPE_RIGHT a frame point (x, y) lands at (y,
        // height - x), for LANDSCAPE_LEFT at (width - y, x); onTouchEvent applies the inverse.
        if (currentOrientation == LANDSCAPE_RIGHT) {
            canvas?.translate(0f, height.toFloat())
            canvas?.rotate(-90f)
        } else if (currentOrientation == LANDSCAPE_LEFT) {
            canvas?.translate(width.toFloat(), 0f)
            canvas?.rotate(90f)
        }

        // The content is measured AT_MOST within scaleX by scaleY, truncated to ints, so the box
        // takes the content's own size up to that bound.
        if (wm.width > 0 && wm.height > 0) {
            val scaleW = wm.scaleX.toInt()
            val scaleH = wm.scaleY.toInt()

            val bitmap = Bitmap.createBitmap(scaleW, scaleH, Bitmap.Config.ARGB_8888)
            val bitmapCanvas = Canvas(bitmap)

            var modes = View.MeasureSpec.AT_MOST

            val widthSpec = View.MeasureSpec.makeMeasureSpec(scaleW, modes)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(scaleH, modes)

            contentView.measure(widthSpec, heightSpec)

            wm.width = contentView.measuredWidth.toFloat()
            wm.height = contentView.measuredHeight.toFloat()

            // alpha and rotation hold the width and height, as ints, from the last reposition, so
            // this is true when the measured size differs from them.
            val sizeChanged = wm.alpha != wm.width.toInt() || wm.rotation != wm.height.toInt()

            // && binds tighter: (sizeChanged && !flipX) || flipY || locked. A drag sets flipX, so
            // a size change alone doesn't move a box the user placed. Unless flipY is set without
            // locked, y goes to the range bottom less height and minSize, and x moves left to fit:
            // range width 1080, x 900, width 300 gives 780.
            if (sizeChanged && !wm.flipX || wm.flipY || wm.locked) {
                val newY =
                    if (wm.flipY && !wm.locked) wm.y else {
                        wm.config.range.height() - (wm.height + wm.minSize)
                    }

                val newX =
                    if (wm.x + wm.width > wm.config.range.width()) wm.config.range.width() - wm.width else wm.x

                wm.x = newX
                wm.y = newY

                wm.flipX = false
                wm.flipY = false
                wm.clampToRange()

                wm.alpha = wm.width.toInt()
                wm.rotation = wm.height.toInt()
                wm.flipY = false
                wm.locked = false
            }

            contentView.layout(
                0, 0, wm.width.toInt(), wm.height.toInt()
            )

            contentView.draw(bitmapCanvas)
            wm.bitmap = bitmap
        }

        wm.bitmap?.let {
            canvas?.drawBitmap(it, wm.x, wm.y, null)
        }

        // Inflated, measured within 270 by 63 and drawn on every onDraw, 40 px from the frame's
        // right and bottom; landscape swaps width and height because the frame is rotated. A 270
        // by 63 badge in a 1080x1920 portrait view lands at 770, 1817.
        val layout = LayoutInflater.from(context).inflate(R.layout.scale_image_layout, null)
        val wkSize = 270
        val hkSize = 63
        val bitmap = Bitmap.createBitmap(wkSize, hkSize, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)

        var modes = View.MeasureSpec.AT_MOST

        val widthSpec = View.MeasureSpec.makeMeasureSpec(wkSize, modes)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(hkSize, modes)
        layout.measure(widthSpec, heightSpec)
        val w = layout.measuredWidth
        val h = layout.measuredHeight
        layout.layout(0, 0, w, h)
        layout.draw(bitmapCanvas)
        val _x = w + 40
        val _y = h + 40
        val x = if(orientation == PORTRAIT){
            width - _x
        }else{
            height - _x
        }
        val y = if(orientation == PORTRAIT){
            height - _y
        }else{
            width - _y
        }

        canvas?.drawBitmap(bitmap, x.toFloat(), y.toFloat(), null)
        // Keeps redrawing about every 100 ms while animating stays true.
        if(animating){
            postDelayed({ invalidate() }, 100)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val wm = waterMarkView
        if(!touchHandleEnabled || wm == null){
            return false
        }

        var eventX = event.x
        var eventY = event.y

        // Negative coordinates become 10 and ones past the far edge less 10 are pulled back to it;
        // ACTION_DOWN stores and hit-tests the raw position.
        if(eventX < 0) eventX = 10f
        if(eventX > width - 10) eventX = (width - 10).toFloat()

        if(eventY < 0) eventY = 10f
        if(eventY > height - 10) eventY = (height - 10).toFloat()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture starts unmoved, also after one that was cancelled mid-drag.
                moved = false
                touchDownX = event.x
                touchDownY = event.y
                val currentOrientation = orientation
                // Turns the touch into frame coordinates, the inverse of onDraw's mapping, then
                // tests the box's edges inclusively.
                var (x, y) = when (currentOrientation) {
                    LANDSCAPE_RIGHT -> height - touchDownY to touchDownX
                    LANDSCAPE_LEFT -> touchDownY to width - touchDownX
                    else -> touchDownX to touchDownY
                }
                touchingWaterMark =
                    x >= wm.x && x <= wm.x + wm.width
                            && y >= wm.y && y <= wm.y + wm.height
            }

            MotionEvent.ACTION_MOVE -> {
                // Inside the slop the event is declined and lastTouchX/Y keep the down point, so
                // the first real step moves the box by the whole distance from there.
                if (abs(eventX - touchDownX) < getTouchSlop() && abs(eventY - touchDownY) < getTouchSlop()) {
                    return false
                }

                moved = true

                if(touchingWaterMark){
                    val dx = eventX - lastTouchX
                    val dy = eventY - lastTouchY

                    val currentOrientation = orientation
                    // Rotates the screen delta into the frame: in LANDSCAPE_RIGHT a finger moving
                    // down by 20 moves the box -20 along frame x.
                    val (dXAdjusted, dYAdjusted) =  when (currentOrientation) {
                        LANDSCAPE_RIGHT -> -dy to dx
                        LANDSCAPE_LEFT -> dy to -dx
                        else -> dx to dy
                    }

                    // Marks the box as placed by hand, which onDraw checks before repositioning
                    // it.
                    wm.flipX = true
                    wm.x += dXAdjusted
                    wm.y += dYAdjusted

                    wm.clampToRange()
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                // A tap is a down on the box with no step past the slop; the listener receives the
                // box's contentView.
                if(touchingWaterMark && !moved) {
                    val clickListener = waterMarkViewClickListener
                    clickListener?.invoke(wm.contentView)
                }
                moved = false
                touchingWaterMark = false
            }

            else -> return false
        }

        lastTouchX = eventX
        lastTouchY = eventY

        return true;
    }

    val watermarkView: WatermarkCropper?
        get() {
            return waterMarkView
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationDetector.disable()
    }

    /**
     * applyOrientation runs here so it uses the size from this layout, once per flagged
     * orientation change.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if(needsLayoutUpdate){
            applyOrientation()
            needsLayoutUpdate = false
        }
    }

    /**
     * From OrientationDetector: landscape draws on a rotated canvas, so the box is laid out again
     * for the new shape before the listeners hear of it.
     */
    fun onOrientationChanged(orientation: Orientation) {
        this.orientation = orientation
        degrees = when (orientation) {
            PORTRAIT -> 0f
            LANDSCAPE_RIGHT -> 90f
            LANDSCAPE_LEFT -> 270f
        }
        needsLayoutUpdate = true
        // requestLayout only schedules a pass, so applyOrientation runs after both listeners below
        // have returned.
        requestLayout()
        onOrientationChangedListener?.invoke(orientation)
        onOrientationChangedDrawListener?.invoke()
    }

    fun setOnOrientationChangedDrawListener(listener: () -> Unit) {
        this.onOrientationChangedDrawListener = listener
    }

    fun setOnOrientationChangedListener(listener: (Orientation) -> Unit) {
        this.onOrientationChangedListener = listener
    }
}
