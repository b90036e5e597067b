/*
 * A throttled click listener that forwards the protocol text and url to the fragment's
 * clickProtocol.
 */
package app.login2

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

class ProtocolClickListener(
    throttleMillis: Int,
    val phoneFrag: PlPhoneInputFrag,
    val protocolText: Ref.ObjectRef<String>,
    val url: String
) : ThrottledClickListener(throttleMillis) {

    override fun onClick(view: View) {
        try {
            // protocolText is read at click time, so later updates to the Ref are seen. Exceptions
            // are swallowed.
            phoneFrag.clickProtocol(protocolText.element, url)
        } catch (e: Exception) {
        }
    }
}
