/*
 * Draws a camera preview split between two filters while the user drags horizontally, then sets up
 * the settle animation. onTouchEvent records the drag direction and distance. On release it starts
 * a snap-forward or snap-back scroll on the Scroller and sets pageChanged. The draw methods clip
 * each filter to its side of the drag line with the scissor test. reloadRenderers rebuilds the
 * three filters around pageIndex, using 21 indices that wrap at both ends and the stored view
 * size.
 */
package app.gl

import android.opengl.GLES20
import android.view.MotionEvent
import android.widget.Scroller
import camera.GlCameraxUtils
import effect.ClearEffect
import effect.HdEffect
import effect.RainbowEffect
import filter.BabySprinklesFilter
import filter.BaseFilter
import filter.BlackWhiteFilter
import filter.DynamicColorFilter
import filter.ExposureFilter
import filter.InkwellFilter
import filter.InvertFilter
import filter.NightVisionFilter
import filter.OrangeBlueFilter
import filter.PartyLightsFilter
import filter.PixelFilter
import filter.SecondTextFilter
import filter.ShakeFilter
import filter.SketchFilter
import filter.SolarizeFilter
import filter.TextFilter
import filter.ToonFilter
import filter.VignetteFilter
import kotlin.math.abs

class SwipeRenderer {

    var previousRenderer: BaseFilter? = null
    var currentRenderer: BaseFilter? = null
    var nextRenderer: BaseFilter? = null

    var viewWidth = 0
    var viewHeight = 0
    /**
     * This is the full display width in pixels, used as the page width for swipe thresholds and
     * scroll durations. Construction throws IllegalStateException when GlCameraxUtils has no
     * instance or context.
     */
    val pageWidth: Int = checkNotNull(GlCameraxUtils.instance?.context) { "GLCameraxUtils instance == null!" }.resources.displayMetrics.widthPixels

    var pageIndex = 0
    val scratchA = IntArray(1)
    val scratchB = IntArray(1)

    var touchStartX = 0
    var touchStartTime = 0L
    /**
     * Holds 1 when the finger ended right of its start point, and -1 otherwise, including no
     * movement.
     */
    var swipeDirection = 0
    var swipeDistance = 0
    var animating = false
    var pageChanged = false


    /**
     * This runs before scroller below is initialized, so updateRenderers must not touch scroller.
     */
    init {
        updateRenderers()
    }

    val scroller: Scroller = Scroller(checkNotNull(GlCameraxUtils.instance?.context) { "GLCameraxUtils instance == null!" })

    // 创建各个 Renderer
    fun createRenderer(index: Int): BaseFilter {
        // 按滤镜类型的序号选择，未匹配时使用 BaseFilter(0)
        val renderer: BaseFilter? = when (com.google.gson.internal.FilterOrder.types[index]?.ordinal) {
            1 -> BlackWhiteFilter()
            2 -> NightVisionFilter()
            3 -> DynamicColorFilter()
            4 -> ShakeFilter()
            5 -> SecondTextFilter()
            6 -> BabySprinklesFilter()
            7 -> PartyLightsFilter()
            8 -> ExposureFilter()
            9 -> InkwellFilter()
            10 -> InvertFilter()
            11 -> PixelFilter()
            12 -> TextFilter()
            13 -> ToonFilter()
            14 -> VignetteFilter()
            15 -> OrangeBlueFilter()
            16 -> SketchFilter()
            17 -> SolarizeFilter()
            18 -> RainbowEffect()
            19 -> ClearEffect()
            20 -> HdEffect()
            else -> null
        }
        return renderer ?: BaseFilter(0)
    }

    // 更新当前、上一个、下一个 Renderer（共 21 个序号，首尾循环）
    fun updateRenderers() {
        // previousRenderer takes the filter at pageIndex itself, currentRenderer the index before
        // it and nextRenderer the one after. With pageIndex 0 that gives indices 0, 20 and 1.
        previousRenderer = createRenderer(pageIndex)
        currentRenderer = createRenderer(if (pageIndex - 1 < 0) 20 else pageIndex - 1)
        nextRenderer = createRenderer(if (pageIndex + 1 >= 21) 0 else pageIndex + 1)
    }

    // 重新加载 Renderers
    fun reloadRenderers() {
        // Old filters are destroyed before they are replaced. Each new one is created and then
        // sized with the stored size, so viewWidth and viewHeight must already be set.
        previousRenderer?.destroy()
        currentRenderer?.destroy()
        nextRenderer?.destroy()

        updateRenderers() // 更新 Renderers

        previousRenderer?.create()
        currentRenderer?.create()
        nextRenderer?.create()

        previousRenderer?.onSizeChanged(viewWidth, viewHeight)
        currentRenderer?.onSizeChanged(viewWidth, viewHeight)
        nextRenderer?.onSizeChanged(viewWidth, viewHeight)

        pageChanged = false // 页面切换完成
    }

    // 绘制上一帧的场景（保留上一个Renderer画面）
    fun drawPreviousAndCurrent(swipeDirection: Int) {
        // Both passes use the full viewport, so each filter renders at full size and only the
        // scissor rectangle decides what is kept. With viewWidth 1080 and swipeDistance 300,
        // currentRenderer shows in x 0 to 300 and previousRenderer in x 300 to 1080.
        GLES20.glViewport(0, 0, viewWidth, viewHeight)

        GLES20.glEnable(GLES20.GL_SCISSOR_TEST)
        GLES20.glScissor(0, 0, swipeDistance, viewHeight)
        currentRenderer?.draw(swipeDirection)
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)

        GLES20.glViewport(0, 0, viewWidth, viewHeight)
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST)
        GLES20.glScissor(swipeDistance, 0, viewWidth - swipeDistance, viewHeight)
        previousRenderer?.draw(swipeDirection)
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
    }

    // 绘制下一帧的场景
    fun drawCurrentAndNext(swipeDirection: Int) {
        // The split is measured from the right edge. With viewWidth 1080 and swipeDistance 300,
        // previousRenderer fills x 0 to 780 and nextRenderer fills x 780 to 1080.
        GLES20.glViewport(0, 0, viewWidth, viewHeight)
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST)
        GLES20.glScissor(0, 0, viewWidth - swipeDistance, viewHeight)
        previousRenderer?.draw(swipeDirection)
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)

        GLES20.glViewport(0, 0, viewWidth, viewHeight)
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST)
        GLES20.glScissor(viewWidth - swipeDistance, 0, swipeDistance, viewHeight)
        nextRenderer?.draw(swipeDirection)
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
    }

    // 触摸事件处理
    fun onTouchEvent(event: MotionEvent) {
        if (animating) return // 动画期间不响应触摸

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartTime = System.currentTimeMillis()
                touchStartX = event.x.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                // A value of -1 marks a released gesture, so moves after ACTION_UP are ignored
                // until the next ACTION_DOWN.
                if (touchStartX == -1) return
                val x = event.x.toInt()
                swipeDirection = if (x > touchStartX) 1 else -1
                swipeDistance = abs(x - touchStartX)
            }

            MotionEvent.ACTION_UP -> {
                if (touchStartX == -1) return
                // A release with no recorded drag starts no animation and leaves animating false.
                if (swipeDistance == 0) return

                animating = true
                touchStartX = -1

                val elapsedTime = System.currentTimeMillis() - touchStartTime
                // 快速滑动超过 50 像素，或滑动超过四分之一页宽时切换页面
                val shouldSwipe = (elapsedTime < 200 && swipeDistance > 50 || swipeDistance > pageWidth / 4)

                // The && binds before the ||. With pageWidth 1080 the quarter is 270, so 120 px
                // within 150 ms or 300 px at any speed switches pages, while 200 px over 500 ms
                // snaps back.
                if (shouldSwipe) {
                    // The duration in milliseconds scales with the remaining distance, at 100 for
                    // a full page. With pageWidth 1080 and swipeDistance 300, the forward scroll
                    // covers 780 px in 72 ms after integer division, and a snap back would cover
                    // -300 px in 27 ms.
                    scroller.startScroll(swipeDistance, 0, pageWidth - swipeDistance, 0, (pageWidth - swipeDistance) * 100 / pageWidth)
                } else {
                    scroller.startScroll(swipeDistance, 0, -swipeDistance, 0, swipeDistance * 100 / pageWidth)
                }
                // This stays true after a switch until reloadRenderers clears it.
                pageChanged = shouldSwipe
            }
        }
    }

    interface SwipeCallback
}
