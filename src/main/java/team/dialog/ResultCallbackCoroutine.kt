/*
 * Turns a plain callback into a suspend function: each result passed in goes straight to callback,
 * on the calling coroutine.
 */
package team.dialog

import app.network2.Resource
import com.evrelia.camera.team.CodeMemberInfo

/**
 * Hands each received result to [callback].
 */
internal class ResultCallbackCoroutine(
    private val callback: (Resource<CodeMemberInfo>) -> Unit
) : suspend (Resource<CodeMemberInfo>) -> Unit {
    override suspend fun invoke(result: Resource<CodeMemberInfo>) {
        callback(result)
    }
}
