/*
 * Shows a two-column grid of eleven watermark choices and returns the chosen type to the calling
 * activity. The view binding is inflated lazily and handed to the base class as the content view.
 * initViews sets up the toolbar, the grid spacing and a MarkListAdapter. The adapter's click
 * callback reports an analytics event, sets RESULT_OK with the type in the watermark_type extra,
 * and finishes. Each resume reports a page-show event.
 */
package com.evrelia.camera.watermark

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityMarkListBinding
import com.product.base.BaseTranslateStatusBarActivity
import app.report3.ReportManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import watermark.callback.MarkItem

class MarkListActivity : BaseTranslateStatusBarActivity() {

    /**
     * Lazy, so the binding is built on its first access from either createContentView or
     * initViews, and both then share the same instance.
     */
    private val bindingLazy = lazy {
        ActivityMarkListBinding.bind(layoutInflater.inflate(R.layout.activity_mark_list, null))
    }

    private val binding: ActivityMarkListBinding
        get() = bindingLazy.value

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    override fun initViews() {
        binding.toolbar.apply {
            showBackButton()
            setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
            setTitle(R.string.watermark_setting)
        }

        // Two columns, so the eleven entries fill five full rows and one half row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // 间距
        dividerBuilder().asSpace().size(16, TypedValue.COMPLEX_UNIT_DIP).build().apply {
            binding.recyclerView.removeItemDecoration(this)
            binding.recyclerView.addItemDecoration(this)
        }
        binding.recyclerView.adapter = MarkListAdapter(
            listOf(
                MarkItem(R.drawable.water1, R.string.watermark_name1, 0),
                MarkItem(R.drawable.water2, R.string.watermark_name2, 1),
                MarkItem(R.drawable.water3, R.string.watermark_name3, 2),
                MarkItem(R.drawable.water4, R.string.watermark_name4, 3),
                MarkItem(R.drawable.water5, R.string.watermark_name5, 4),
                MarkItem(R.drawable.water6, R.string.watermark_name6, 5),
                MarkItem(R.drawable.water7, R.string.watermark_name7, 6),
                MarkItem(R.drawable.water8, R.string.watermark_name8, 7),
                MarkItem(R.drawable.water9, R.string.watermark_name9, 8),
                MarkItem(R.drawable.water10, R.string.watermark_name10, 9),
                MarkItem(R.drawable.water11, R.string.watermark_name11, 10),
            )
        ).apply {
            onItemClick = {
                val event = when (it.watermarkType) {
                    1 -> "click_model_engineering"
                    3 -> "click_model_property"
                    7 -> "click_model_coordinate"
                    5 -> "click_model_altitude"
                    0 -> "click_model_attendance"
                    9 -> "click_model_brand"
                    6 -> "click_model_meeting"
                    4 -> "click_model_patrol"
                    2 -> "click_model_custom"
                    8 -> "click_model_scene"
                    10 -> "click_model_test"
                    else -> "unknown"
                }
                ReportManager.reportEvent("click", "btn", event)

                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        // The caller gets the chosen type from this extra along with RESULT_OK.
                        // finish follows at once, so only one choice is returned per visit.
                        putExtra("watermark_type", it.watermarkType)
                    }
                )
                finish()

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this page from another screen reports the page
        // view again.
        ReportManager.reportEvent("show", "page", "watermark_page")
    }

    companion object {
        const val defaultIndex = 0
    }
}
