/*
 * Shows the settings screen as a toolbar over a vertical list of three rows: feedback, a
 * notification switch and about us. createContentView inflates the layout and stores its binding,
 * which initViews then reads, so createContentView must run first or the lateinit access throws.
 * The row list is built lazily on first use. As a result, the switch's checked state is read from
 * SettingsPreferences once per activity instance.
 */
package com.evrelia.camera.settings

import android.graphics.Color
import android.graphics.Typeface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivitySettingsBinding
import com.product.base.BaseTranslateStatusBarActivity
import com.tools.pay.PayPush
import app.pay.VipPayHelper
import app.pay.core.SettingsPreferences
import settingsitems.AboutUsItemAction
import settingsitems.FeedbackItemAction
import settingsitems.NotificationSwitchAction
import settingsitems.RadioItem
import settingsitems.SettingItemType
import settingsitems.TextItem

class SettingsActivity : BaseTranslateStatusBarActivity() {

    private lateinit var binding: ActivitySettingsBinding

    /**
     * Each action gets this activity, and a row's position in the list is the order shown on
     * screen.
     */
    private val items : List<SettingItemType> by lazy {
        mutableListOf<SettingItemType>().apply {
            add(TextItem(getString(R.string.mzsyxj_app_feedback), FeedbackItemAction(this@SettingsActivity)))
            add(RadioItem(getString(R.string.mzsyxj_app_notification_switch), NotificationSwitchAction(this@SettingsActivity), checked = SettingsPreferences.enabled))
            add(TextItem(getString(R.string.mzsyxj_app_about_us), AboutUsItemAction(this@SettingsActivity)))
        }
    }

    override fun createContentView(): ConstraintLayout {
        // The layout is inflated without a parent, and the cast on return requires its root to be
        // a ConstraintLayout.
        val inflate = layoutInflater.inflate(R.layout.activity_settings, null)
        binding = ActivitySettingsBinding.bind(inflate)
        return inflate as ConstraintLayout
    }

    override fun initViews() {
        with(binding.toolbar) {
            setTitleColor(Color.BLACK)
            setTitleTypeFace(Typeface.DEFAULT_BOLD)
            setTitle(getString(R.string.setting))
            // Title color and typeface are set before the title text.
            showBackButton()
        }

        with(binding.recyclerView) {
            // The adapter picks each row's layout from the item's viewType.
            adapter = SettingsAdapter(items)
            layoutManager = LinearLayoutManager(this@SettingsActivity, RecyclerView.VERTICAL, false)
        }

        // These values are read but not used here
        val payConfig = VipPayHelper.payConfig

        val params = PayPush.commonParams
        val enabled = SettingsPreferences.enabled

    }

}
