/*
 * Finishes the given login activity and suppresses its exit transition animation.
 */
package app.login2

import com.callaren.phonelogin.page.PlNoteLoginActivity

class FinishActivityAction(private val activity: PlNoteLoginActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
