/*
 * Click listener, throttled through its parent, that opens the privacy page with a fixed URL.
 */
package app.login2

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

/**
 * 隐私协议点击监听器。
 */
class PrivacyClickListener(
    throttleMillis: Int,
    private val fragment: PlPhoneInputFrag,
    private val titleRef: Ref.ObjectRef<String>,
    private val url: String
) : ThrottledClickListener(throttleMillis) {
    override fun onClick(view: View) {
        try {
            // The title is read from the shared reference on each click, so later changes are
            // picked up; exceptions are ignored.
            fragment.clickPrivacy(titleRef.element, url)
        } catch (_: Exception) {
        }
    }
}
