/*
 * Changes the window's soft input mode as a side effect of construction. The object keeps no state
 * afterwards.
 */
package app.login2

import android.view.WindowManager
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/**
 * Window setup of the agreement web page: the page resizes above the keyboard so form fields in
 * the page stay visible.
 */
class WindowSetup(activity: PhoneLoginWebClientActivity) {
    init {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
