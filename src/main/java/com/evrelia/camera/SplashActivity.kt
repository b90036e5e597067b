/*
 * Runs the startup flow. initViews sets the Bitmap default density, then hands this activity to
 * StepRunner as both context and StepListener, and starts the runner's current step. The listener
 * overrides are the callbacks: showPrivacy shows a modal dialog with linked policy texts,
 * runInitData runs SplashTeamCheckTask with the advancer, and showMain starts a one-shot coroutine
 * that waits three seconds, opens GuideActivity and finishes.
 */
package com.evrelia.camera

import android.content.Intent
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.evrelia.camera.databinding.ActivitySplashBinding
import com.evrelia.camera.databinding.DialogUaPrivacyBinding
import com.product.base.BaseTranslateStatusBarActivity
import com.ixrivia.pay.ui.SubManagerViewModel
import app.di.ActionClickListener
import app.di.DialogClickHandler
import app.di.PrivacyPolicySpan
import app.di.SplashTeamCheckTask
import app.di.UserAgreementSpan
import dialog.ContainerDialog
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.Method

class SplashActivity : BaseTranslateStatusBarActivity(), StepRunner.StepListener {

    override fun showMain() {
        // The first read of initJob.value creates the lazy job. Calling start on a job that has
        // already started does nothing, so repeated showMain calls navigate only once.
        initJob.value.start()
    }

    override fun showPrivacy(callBack: AgreementCallback) {
        ContainerDialog(this).apply {
            val view = LayoutInflater.from(this@SplashActivity)
                .inflate(R.layout.dialog_ua_privacy, null, false)
            val binding = DialogUaPrivacyBinding.bind(view)

            val appName = getString(R.string.mzsyxj_app_app_name)
            val privacyText = getString(R.string.mzsyxj_privacy_policy)
            val agreementText = getString(R.string.mzsyxj_user_agreement)
            val privacyFullText =
                getString(R.string.uc_ua_pa, appName, privacyText, agreementText)
            // messageTv gets the uc_pa_ua text without links; only contentTv below gets the
            // spanned uc_ua_pa text.
            binding.messageTv.text =
                getString(R.string.uc_pa_ua, privacyText, agreementText)

            // If either link text is absent from privacyFullText, indexOf gives -1 and setSpan
            // throws.
            val startIndex = privacyFullText.indexOf(privacyText)
            val endIndex = startIndex + privacyText.length
            val startIndex2 = privacyFullText.indexOf(agreementText)
            val endIndex2 = startIndex2 + agreementText.length
            // 创建一个 SpannableString 对象，以便我们可以修改文本的样式
            val spannableString = SpannableString(privacyFullText)

            // 为隐私记录添加 ClickableSpan 对象
            val clickableSpan1 = PrivacyPolicySpan(this@SplashActivity)
            spannableString.setSpan(
                clickableSpan1,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val clickableSpan2 = UserAgreementSpan(this@SplashActivity)
            spannableString.setSpan(
                clickableSpan2,
                startIndex2,
                endIndex2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置 TextView 的 text 属性为 SpannableString 对象
            binding.contentTv.apply {
                text = spannableString
                movementMethod = LinkMovementMethod.getInstance()
            }


            binding.agree.setOnClickListener(
                DialogClickHandler(
                    0,
                    callBack,
                    this
                )
            )
            binding.exit.setOnClickListener(ActionClickListener(0, this@SplashActivity))
            // This requires ContainerDialog's container to be non-null at this point; !! throws
            // NullPointerException otherwise.
            container!!.addView(binding.root)
            // Both cancel paths are disabled, so the user can leave the dialog only through agree
            // or exit.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun createContentView(): ConstraintLayout {
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        val density = resources.displayMetrics.densityDpi

        try {
            // setDefaultDensity is static, so it is invoked with a null receiver. If the lookup or
            // the call fails, the exception is printed and startup continues.
            val method: Method =
                Bitmap::class.java.getDeclaredMethod("setDefaultDensity", Int::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(null, density)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val stepRunner = StepRunner(this, this)
        stepRunner.runStep(stepRunner.currentStep)
    }
    /**
     * The viewModels() delegate creates the ViewModel on first access, scoped to this activity.
     */
    internal val viewModel: SubManagerViewModel by viewModels()

    override fun runInitData(advancer: StepAdvancer) {
        // Because the task runs in lifecycleScope, it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            SplashTeamCheckTask(this@SplashActivity, advancer).run()
        }
    }

    // Started on demand from showMain()
    private val initJob = lazy {
        // CoroutineStart.LAZY means creating the job does not run it; it waits for the start call
        // in showMain. Calling finish after startActivity takes the splash screen off the back
        // stack.
        lifecycleScope.launch(start = CoroutineStart.LAZY) {
            delay(3000)
            startActivity(Intent(this@SplashActivity, GuideActivity::class.java))
            finish()
        }
    }

}
