/*
 * Shows the signed-in user's subscription header (ID or name, avatar, VIP badge, expiry line) and
 * wires the back, record-list and cancel buttons. onCreate sets the layout and then calls init,
 * which starts a collector on PayManager.userInfoFlow. The collector redraws the header on each
 * emission for as long as the activity's lifecycleScope lives. Every onResume separately launches
 * SubInfoLoader and AccountRepository.fetchUserInfo.
 */
package com.tools.pay.ui

import app.di.ActionClickListener
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.R
import app.pay.core.AccountRepository
import app.pay.core.PayManager
import app.pay.core.SubInfoLoader
import app.report2.ViewClickDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.ClickDispatcher

class SubInfoActivity : AppCompatActivity() {

    var payChannel = -1
    /**
     * Read from the intent only on first access; a null intent or a missing "channels" extra gives
     * the single channel 1.
     */
    val channels by lazy {
        intent?.getIntArrayExtra("channels") ?: intArrayOf(1)
    }

    fun init() {
        // Each !! throws if the id is absent from the layout, so init must run after
        // setContentView.
        findViewById<View>(R.id.back)!!.setOnClickListener(ClickDispatcher(7, this))
        findViewById<View>(R.id.sub_list)!!.setOnClickListener(ActionClickListener(7, this))
        val cancelSub = findViewById<View>(R.id.cancel_sub)!!
        cancelSub.setOnClickListener(ViewClickDispatcher(4, this))
        // The cancel button starts disabled; init never enables it.
        cancelSub.isEnabled = false
        val name: TextView = findViewById<TextView>(R.id.name)!!
        val expireDateView: TextView = findViewById<TextView>(R.id.date)!!
        val avatar: ImageView = findViewById<ImageView>(R.id.avatar)!!
        val vipBadge: ImageView = findViewById<ImageView>(R.id.vip_badge)!!
        // collectLatest cancels an unfinished redraw when a newer user info arrives, and the
        // collection stops with the activity's lifecycle.
        lifecycleScope.launch {
            // Refresh the header whenever the signed-in user changes
            PayManager.userInfoFlow.collectLatest { info ->
                if (info != null) {
                    // An empty user id falls back to the display name.
                    name.text = "ID：${info.userId.ifEmpty { app.pay.VipPayHelper.getDisplayName(info) }}"
                } else {
                    // A null user info is treated as a guest.
                    name.text = "游客"
                }
                PayManager.appContext
                PayManager.payConfig.uiBridge?.loadAvatar?.invoke(avatar)
                if (info != null && info.isVip) {
                    if (vipBadge.visibility != View.VISIBLE) {
                        vipBadge.visibility = View.VISIBLE
                    }
                    // Lifetime VIP shows a fixed label in the brown colour instead of a date.
                    if (info.isForever) {
                        expireDateView.text = getString(R.string.pay_sdk_whole_life_vip)
                        expireDateView.setTextColor(
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    "#8D5814"
                                )
                            )
                        )
                    } else {
                        val string = getString(R.string.pay_sdk_expire_date)
                        // The span starts at the label's length, so it colours the two spaces and
                        // the date but not the label; for a 4-character label "Exp:" the span
                        // covers index 4 to the end.
                        val spannable = SpannableString("$string  ${info.expireTime}")
                        spannable.setSpan(
                            ForegroundColorSpan(
                                Color.parseColor(
                                    "#8D5814"
                                )
                            ),
                            string.length,
                            spannable.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        expireDateView.text = spannable
                    }
                } else {
                    // Non-VIP users and guests both hide the badge and show the not-VIP text.
                    if (vipBadge.visibility != View.GONE) {
                        vipBadge.visibility = View.GONE
                    }
                    expireDateView.setText(R.string.pay_sdk_not_vip)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        // The light status bar flag needs API 23; it darkens the status bar icons so they show on
        // the white bar.
        if (Build.VERSION.SDK_INT >= 23) {
            val decorView = window.decorView
            decorView.systemUiVisibility = (decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        setContentView(R.layout.pay_sdk_sub_info)
        init()
    }

    override fun onResume() {
        super.onResume()
        // The two loads run as separate coroutines, so one does not wait for the other, and both
        // start again on every resume.
        lifecycleScope.launch { SubInfoLoader(this@SubInfoActivity).load() }
        lifecycleScope.launch {
            PayManager.appContext
            AccountRepository.fetchUserInfo()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
