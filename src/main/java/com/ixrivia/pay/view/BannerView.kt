/*
 * A carousel: setData gives the inner ViewPager a BannerAdapter built from a list and an image
 * factory, makes one indicator dot per item and starts autoPlayTask. The task moves to the next
 * page and schedules itself again every playInterval ms. The page-change listener keeps
 * currentPosition and the single selected dot matched to the visible page, and a user drag stops
 * auto-play until scrolling goes idle.
 */
package com.ixrivia.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixrivia.pay.R
import com.ixrivia.pay.databinding.LayoutBannerViewBinding

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    internal lateinit var binding: LayoutBannerViewBinding

    private var adapter: BannerAdapter<*, *>? = null

    /**
     * 是否循环轮播
     */
    var autoPlay = true

    /**
     * 轮播切换间隔
     */
    var playInterval = 3000

    /**
     * Set only when the user starts dragging; it tells the idle handler that the task was
     * cancelled and must be scheduled again.
     */
    private var paused = false

    private var selectedIndicator: View? = null

    /**
     * Index of the page last shown, or -1 before the first tick, so the first increment lands on
     * page 0.
     */
    private var currentPosition = -1

    private val autoPlayTask = object : Runnable {
        override fun run() {
            // Returns without scheduling itself again when there is no data or autoPlay is off; a
            // later setData or a finished drag starts it again.
            if ((adapter?.count ?: 0) == 0) return
            if (!autoPlay) return
            currentPosition++
            binding.bannerPager.setCurrentItem(currentPosition % adapter!!.count)
            postDelayed(this, playInterval.toLong())
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_banner_view, this)
        binding = LayoutBannerViewBinding.bind(this)
        binding.bannerPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Deselects the old dot and selects the child at the page's index, so only one dot is
            // selected at a time.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                selectedIndicator?.isSelected = false
                selectedIndicator = binding.indicatorLayout.getChildAt(position)
                selectedIndicator?.isSelected = true
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // Only a finished drag schedules the task again, because programmatic page
                        // changes also end at idle. Scheduling it there as well would queue a
                        // second copy next to the one the task already scheduled for itself.
                        if (paused) {
                            postDelayed(autoPlayTask, playInterval.toLong())
                            paused = false
                        }
                    }

                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        paused = true
                        removeCallbacks(autoPlayTask)
                    }
                }
            }
        })
    }

    fun setIndicatorViewHeight(height: Int) {
        binding.indicatorLayout.layoutParams?.height = height
    }

    /** 设置轮播页：每条数据由 [factory] 生成一张图片，并为每页生成一个指示点，然后开始自动轮播 */
    fun <DisplayView : View, Data> setData(factory: BannerImageFactory<DisplayView, Data>, list: ArrayList<Data>) {
        removeCallbacks(autoPlayTask)
        adapter = BannerAdapter(factory, list).also { binding.bannerPager.adapter = it }
        binding.indicatorLayout.removeAllViews()
        // 6 dp in pixels: at density 2.0 this gives 12 px dots with 6 px margins on each side.
        val size = (6 * resources.displayMetrics.density).toInt()
        list.forEach { _ ->
            binding.indicatorLayout.addView(View(context).apply {
                setBackgroundResource(R.drawable.mzsyxj_pay_indicator_selector)
                layoutParams = android.widget.LinearLayout.LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 }
            })
        }
        // Reset so the first tick shows page 0; the first dot is selected here directly rather
        // than waiting for onPageSelected.
        currentPosition = -1
        selectedIndicator = binding.indicatorLayout.getChildAt(0)?.apply { isSelected = true }
        if (autoPlay) post(autoPlayTask)
    }

    interface BannerImageFactory<DisplayView : View, Data> {

        fun createImage(data: Data?): ImageView
    }

    class BannerAdapter<DisplayView : View, Data>(
        private val proxy: BannerImageFactory<DisplayView, Data>,
        private val dataList: ArrayList<Data>
    ) : PagerAdapter() {

        override fun getCount(): Int {
            return dataList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val data = dataList[position % dataList.size]
            val imageView = proxy.createImage(data)
            container.addView(imageView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Pages are removed rather than kept, so the factory makes a new image whenever a page
            // comes back.
            container.removeView(`object` as View)
        }
    }
}
