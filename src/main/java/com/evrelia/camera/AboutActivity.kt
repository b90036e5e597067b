/*
 * Builds the about screen: a bolded title bar with a back button, a version label that counts
 * taps, and two text views whose tappable ranges open pages in WebViewActivity. createContentView
 * assigns binding and returns its root; initViews reads binding throughout, so it depends on
 * createContentView having run first. Every link span overrides updateDrawState without calling
 * super, which makes links draw in the primary color with no underline and no shadow.
 */
package com.evrelia.camera

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrelia.camera.databinding.ActivityAboutBinding
import com.product.base.BaseTranslateStatusBarActivity
import com.product.base.ui.WebViewActivity

class AboutActivity : BaseTranslateStatusBarActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun createContentView(): ConstraintLayout {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Counts taps on the version label for the life of the activity and is never reset, so the
     * fifth tap and every tap after it shows the toast.
     */
    var counter = 0
    override fun initViews() {
        binding.ptbTitle.apply {
            showBackButton()
            setTitle(getString(R.string.mzsyxj_app_about_us))
            setTitleTypeFace(Typeface.DEFAULT_BOLD)
        }

        binding.tvVersion.apply {
            text = "V1.0.0"
            setOnClickListener {
                counter++
                if (counter >= 5) {
                    kotlin.run {
                        Toast.makeText(context, "debug mode", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        val privacyPolicyString = getString(R.string.mzsyxj_privacy_policy)
        val userAgreementString = getString(R.string.mzsyxj_user_agreement)
        val combinedString =
            getString(R.string.about_agreements, privacyPolicyString, userAgreementString)
        // The privacy span is fixed at index 0, so it only lines up when the about_agreements
        // format puts the first argument at the very start. For example, "Privacy Policy and User
        // Agreement" gives privacy 0 to 14 and agreement 19 to 33.
        val spannable = SpannableString(combinedString).apply {

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        this@AboutActivity,
                        R.string.mzsyxj_privacy_policy,
                        "https://static.example/privacy_policy.html"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.colorPrimary)
                    ds.clearShadowLayer()
                }
            }, 0, privacyPolicyString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


            // indexOf returns the first match; if the agreement text is missing it returns -1, and
            // setSpan then throws.
            val termsStart = combinedString.indexOf(userAgreementString)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@AboutActivity, R.string.mzsyxj_user_agreement,
                        "https://static.example/user_agreement.html"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.colorPrimary)
                    ds.clearShadowLayer()
                }
            }, termsStart, termsStart + userAgreementString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvAgreements.apply {
            text = spannable
            // Without LinkMovementMethod, touches on the TextView never reach the ClickableSpan
            // onClick handlers.
            movementMethod = LinkMovementMethod.getInstance()
        }

        val tvJiBan = getString(R.string.mzsyxj_app_filing_num)
        // The whole filing-number string is a single clickable span.
        val textSpan = SpannableString(tvJiBan)
        textSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        this@AboutActivity,
                        "https://beian.miit.gov.cn",
                        ""
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.colorPrimary)
                    ds.clearShadowLayer()
                }

            }, 0, tvJiBan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        )
        binding.filingText.apply {
            text = textSpan
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        val DEFAULT_INDEX = 0
    }
}
