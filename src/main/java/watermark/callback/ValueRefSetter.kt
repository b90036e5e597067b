/*
 * Writes each received value into resultRef.element, replacing the previous one.
 */
package watermark.callback

import kotlin.jvm.internal.Ref

class ValueRefSetter(val resultRef: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        resultRef.element = it
    }
}
