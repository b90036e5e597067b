/*
 * Logs a verify error's message, or fallback text when it is null.
 */
package app.login2

class VerifyErrorHandler(var error: Throwable) {
    fun handle() {
        LogUtil.log("verify", error.message ?: "Unkown Error")
    }
}
