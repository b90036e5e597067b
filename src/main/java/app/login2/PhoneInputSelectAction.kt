/*
 * Marks the agreement view selected, then submits the phone login; a null binding skips only the
 * marking.
 */
package app.login2

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

/**
 * 将勾选视图设为选中状态并提交登录。
 */
class PhoneInputSelectAction(
    private val fragment: PlPhoneInputFrag
) : () -> Unit {
    override fun invoke() {
        fragment.binding?.multipleIvAgree?.isSelected = true
        fragment.submitPhoneLogin()
    }
}
