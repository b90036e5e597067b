package login.config

import app.pay.core.AccountRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Logout: tells the server and reloads the user info; true when the server accepted it.
 */
class LogoutTask(private val completion: Any?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = AccountRepository.syncFlag()
}

val logoutTask: suspend (CoroutineScope) -> Boolean = LogoutTask(null)
