/*
 * Stores each received string in resultRef, overwriting the earlier value.
 */
package watermark.callback

import kotlin.jvm.internal.Ref

class StringRefSetter(val resultRef: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        resultRef.element = it
    }
}
