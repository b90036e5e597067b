package jy.login

import androidx.activity.OnBackPressedCallback
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

/**
 * Back on the phone page closes the login like its close button.
 */
class PlBackPressedCallback(private val frag: PlPhoneInputFrag) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        frag.onCloseClick(frag.requireView())
    }
}
