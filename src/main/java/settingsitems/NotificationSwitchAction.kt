/*
 * Serves as a settings row's switch callback. The new state is written to the shared preferences
 * object first. Only when the switch is turned on does the prompt helper run afterwards, so
 * turning it off just stores false.
 */
package settingsitems

import app.pay.VipPayHelper
import app.pay.core.SettingsPreferences
import com.evrelia.camera.settings.SettingsActivity

/** "Notifications" switch: push messages on or off; switched on while the system blocks them, the permission screen asks. */
class NotificationSwitchAction(private val activity: SettingsActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        SettingsPreferences.enabled = checked
        if (checked) VipPayHelper.showNotificationPrompt(activity, true)
    }
}
