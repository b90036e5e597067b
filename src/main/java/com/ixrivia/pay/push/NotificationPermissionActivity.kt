package com.ixrivia.pay.push

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import com.product.base.BaseTranslateStatusBarActivity
import com.ixrivia.pay.R
import com.ixrivia.pay.databinding.ActivityNotiPermissionBinding
import ui.pay.ConfirmDialog
import event.DialogDismissListener
import event.PermissionClickListener
import app.codec.isTranslucentActivity

class NotificationPermissionActivity : BaseTranslateStatusBarActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val binding by lazy {
        ActivityNotiPermissionBinding.inflate(layoutInflater)
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 8.0 throws in Activity.onCreate when a translucent activity has a fixed
        // orientation, so the orientation must be cleared before super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity(this)) {
            // Reset the orientation stored in mActivityInfo on Android 8.0
            try {
                var field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                var activityInfo = field.get(this) as ActivityInfo
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED.
                activityInfo.screenOrientation = -1
                field.isAccessible = false
            } catch (e: Exception) {
                // If the reflection fails, the error is only printed and the activity keeps
                // starting.
                e.printStackTrace()
            }
        }
        super.onCreate(savedInstanceState)

        val nm = NotificationManagerCompat.from(this)
        // Returning here keeps the dialog from ever being built once notifications are on.
        if (nm.areNotificationsEnabled()) {
            // Notifications are already enabled, nothing to ask for
            finish()
            return
        }

        val confirmDialog = ConfirmDialog(this@NotificationPermissionActivity)
        confirmDialog.setMessageText(R.string.mzsyxj_pay_vip_notification_permission_desc)
        confirmDialog.setCancelText(R.string.mzsyxj_pay_vip_cancel)
        confirmDialog.setOkText(R.string.mzsyxj_pay_vip_open)
        confirmDialog.setOnDismissListener(DialogDismissListener(this))
        confirmDialog.setOnClickListener(PermissionClickListener(this, this))
        confirmDialog.show()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // This uses the same check as onCreate, so a later request cannot reapply a fixed
        // orientation on this device.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity(this)) {
            // Orientation requests are ignored here on Android 8.0
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }
}
