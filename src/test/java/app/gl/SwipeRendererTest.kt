package app.gl

import android.app.Application
import android.view.MotionEvent
import com.melody.opengl.camerax.GLCameraView
import effect.HdEffect
import filter.BlackWhiteFilter
import filter.NightVisionFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipeRendererTest {

    // The GL camera view hands the module its context, which the renderer needs for the page width.
    private val renderer = GLCameraView(RuntimeEnvironment.getApplication()).let { SwipeRenderer() }

    private fun touch(action: Int, x: Float) = MotionEvent.obtain(0L, 0L, action, x, 0f, 0).also { renderer.onTouchEvent(it) }

    @Test
    fun neighboursWrapAroundTheTwentyOneFilters() {
        assertEquals(filter.BaseFilter::class.java, renderer.previousRenderer!!.javaClass)
        assertTrue(renderer.currentRenderer is HdEffect)
        assertTrue(renderer.nextRenderer is BlackWhiteFilter)
        renderer.pageIndex = 1
        renderer.updateRenderers()
        assertTrue(renderer.previousRenderer is BlackWhiteFilter)
        assertTrue(renderer.nextRenderer is NightVisionFilter)
    }

    @Test
    fun aLongSwipeSwitchesPagesAndAShortSlowOneSnapsBack() {
        val width = renderer.pageWidth
        touch(MotionEvent.ACTION_DOWN, 0f)
        touch(MotionEvent.ACTION_MOVE, width / 2f)
        touch(MotionEvent.ACTION_UP, width / 2f)
        assertTrue(renderer.animating)
        assertTrue(renderer.pageChanged)

        renderer.animating = false
        touch(MotionEvent.ACTION_DOWN, 0f)
        renderer.touchStartTime = System.currentTimeMillis() - 1000
        touch(MotionEvent.ACTION_MOVE, 20f)
        touch(MotionEvent.ACTION_UP, 20f)
        assertFalse(renderer.pageChanged)
    }
}
