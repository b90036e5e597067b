package login.config

import app.pay.core.AccountRepository
import event.ActionEvent

val loginInit: suspend (ActionEvent) -> Unit = {
    AccountRepository.syncFlag()
}
