/*
 * Calls the holder's suspend block if it is set, otherwise returns null.
 */
package app.login2

/**
 * 在协程中调用可空 suspend 函数块，若为空则返回 null。
 */
class SuspendBlockInvoker(
    private val owner: BlockHolder
) {
    suspend fun invokeBlock(): Any? {
        val block = owner.block ?: return null
        return block.invoke()
    }
}
