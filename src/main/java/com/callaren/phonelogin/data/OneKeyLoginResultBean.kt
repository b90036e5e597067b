/*
 * Holds the server's parsed answer. Callers read message.code and messageInfo, and both toString
 * overrides print the nested levels on one line.
 */
package com.callaren.phonelogin.data

/**
 * Answer of the login server: {"message":{"code":200,"messageInfo":"..."}}.
 */
class OneKeyLoginResultBean : Bean {
    var message: Message? = null

    class Message : Bean {
        var code: Int = 0
        var messageInfo: String? = null

        override fun toString(): String = "Message(code=$code, messageInfo=$messageInfo)"
    }

    override fun toString(): String = "OneKeyLoginResultBean(message=$message)"
}
