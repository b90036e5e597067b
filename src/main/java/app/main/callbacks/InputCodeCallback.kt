package app.main.callbacks

import com.evrelia.camera.main.MainActivity
import team.dialog.InputCodeDialog

class InputCodeCallback(val activity: MainActivity, private val dialog:InputCodeDialog) : (String) -> Unit {
    override fun invoke(inputCode: String) {
        // The dialog is not closed here; DismissAndResetCallback, passed to joinTeam, does
        // that.
        MainActivity.joinTeam(activity, inputCode, "main_input_code_dialog", DismissAndResetCallback(activity, dialog))
    }
}
