/*
 * A FrameLayout that builds its two children in code: a back label at the start, hidden until
 * showBackButton, and a one-line title centred over the whole bar. Sizes scale with screen
 * density; at density 3, for example, the bar is at least 144 px tall and the back label has 36 px
 * side padding. The title setters change only the title view.
 */
package com.product.base.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.product.base.R

/**
 * Title bar of the pages: a back button at the start (shown by [showBackButton]) and a centred
 * title. Back runs [backListener] when one is set, else it finishes the host activity.
 */
class AppToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var backListener: ((View) -> Unit)? = null

    /**
     * The back fallback finishes this context only when it is an Activity; any other context makes
     * the fallback do nothing.
     */
    val hostContext: Context
        get() = context

    private val density = resources.displayMetrics.density

    private val backView = TextView(context).apply {
        setText(R.string.base_back)
        setTextColor(Color.BLACK)
        textSize = 15f
        gravity = Gravity.CENTER
        val padding = (12 * density).toInt()
        setPadding(padding, 0, padding, 0)
        visibility = View.GONE
    }

    private val titleView = TextView(context).apply {
        setTextColor(Color.BLACK)
        textSize = 17f
        maxLines = 1
    }

    init {
        minimumHeight = (48 * density).toInt()
        // The back label fills the bar's height, so the whole strip at the start takes the click.
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        // The title is centred in the whole bar, not in the space beside the back label, so a long
        // title can run under the label.
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Each call sets the click listener again; backListener is read at click time, so it may be
     * set before or after this call.
     */
    fun showBackButton() {
        backView.visibility = View.VISIBLE
        backView.setOnClickListener { v ->
            val listener = backListener
            if (listener != null) {
                listener.invoke(v)
            } else {
                (hostContext as? Activity)?.finish()
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setTitleColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleTypeFace(typeface: Typeface?) {
        titleView.typeface = typeface
    }
}
