/*
 * Keeps one loading dialog per activity: it is built on the first showLoading, reused after that,
 * and dismissed and dropped in onDestroy.
 */
package com.product.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities: a loading indicator that pages show while they wait for work.
 */
open class BaseActivity : AppCompatActivity() {

    private var loadingDialog: Dialog? = null

    fun showLoading() {
        // Untitled, transparent and not cancelable, so back and outside taps leave it up; only
        // hideLoading or onDestroy removes it.
        val dialog = loadingDialog ?: Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }.also { loadingDialog = it }
        dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a window that is
        // going away.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
