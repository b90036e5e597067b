package app.pay.core

/** 将回调代码交给已保存的回调处理，然后清除该回调 */
suspend fun reportCodeTask(code: String) {
    // If the saved callback is not a CodeResultCallback, nothing receives the code.
    (WeChatPayHandler.loginCallback as? CodeResultCallback)?.onCode(code)
    // Cleared so the same saved callback is not handed a later code.
    WeChatPayHandler.loginCallback = null
}
