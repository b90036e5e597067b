/*
 * Shows the guide screen and reports a show event for guide_page on every resume. The let's-go
 * button's clicks go to ClickDispatcher with code 0.
 */
package com.evrelia.camera

import androidx.constraintlayout.widget.ConstraintLayout
import com.evrelia.camera.databinding.ActivityGuideBinding
import com.product.base.BaseTranslateStatusBarActivity
import app.di.ClickDispatcher
import app.report3.ReportManager

class GuideActivity : BaseTranslateStatusBarActivity() {
    private lateinit var binding: ActivityGuideBinding

    override fun createContentView(): ConstraintLayout {
        binding = ActivityGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Because the report is sent from onResume, each return to this screen is counted, not
        // just its first display.
        ReportManager.reportEvent("show", "page", "guide_page")
    }

    override fun initViews() {
        binding.tvLetsGo.setOnClickListener(ClickDispatcher(0, this))
    }

    companion object {
        val DEFAULT_INDEX = 0
    }
}
