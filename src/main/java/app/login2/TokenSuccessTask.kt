/*
 * A suspend function object taking a scope. It asks the auth helper to accelerate the login page
 * with 5000 and LoginTokenListener, and does nothing while authHelper is null.
 */
package app.login2

import app.codec.LoginTokenListener
import app.login.ui.PhoneLoginUi
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after the environment check passed (600024): prefetches the number so the one-key page
 * opens faster. completion is the caller's continuation slot, unused.
 */
class TokenSuccessTask(private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PhoneLoginUi.authHelper?.accelerateLoginPage(5000, LoginTokenListener)
    }
}
