/*
 * Serves as a settings row's tap action. Each call builds a new guide dialog on the settings
 * activity and shows it, so taps never reuse a dialog.
 */
package settingsitems

import app.settings.AlipayGuideDialog
import com.evrelia.camera.settings.SettingsActivity

/** "Feedback" row: the guide dialog whose button opens the customer-service applet in Alipay. */
class FeedbackItemAction(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        AlipayGuideDialog(activity).show()
    }
}
