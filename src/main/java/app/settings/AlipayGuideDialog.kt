/*
 * Shows the feedback dialog for the settings screen. It inflates the dialog's binding and fills
 * the message with the pay config's contact number. The OK button gets a DialogClickListener of
 * kind 1 that holds both the activity and this dialog.
 */
package app.settings

import android.app.Dialog
import android.os.Bundle
import app.click.DialogClickListener
import app.pay.VipPayHelper
import com.evrelia.camera.settings.SettingsActivity
import com.ixrivia.pay.databinding.DialogFeedbackBinding

/** Tells the user that feedback goes through the Alipay applet; its button opens it (DialogClickListener kind 1). */
class AlipayGuideDialog(private val activity: SettingsActivity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no pay config or no contact number, an empty string is formatted into the message.
        binding.descriptionTv.text = context.getString(com.ixrivia.pay.R.string.mzsyxj_pay_feedback_message, VipPayHelper.payConfig?.contactNumber ?: "")
        binding.btnOk.setOnClickListener(DialogClickListener(1, activity, this))
    }
}
