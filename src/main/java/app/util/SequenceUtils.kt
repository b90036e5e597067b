/*
 * Static helpers that return a sequence's iterator and build a string.
 */
package app.util

object SequenceUtils {

    @JvmStatic
    fun <T> sequenceIterator(sequenceOrigin: Sequence<T>, tag: String, block: (sequence: Sequence<T>) -> Unit, methodCallId: String): Iterator<T> {
        // Returns sequenceOrigin's own iterator, so a once-only sequence cannot be iterated again
        // afterwards.
        return sequenceOrigin.iterator()
    }

    @JvmStatic
    fun concatFive(s1: String, num1: Int, s2: String, num2: Int, s3: String): StringBuilder {
        // Returns the builder instead of a String so callers can keep appending. For example,
        // ("a", 1, "b", 2, "c") holds "a1b2c".
        val strBuilder2 = StringBuilder(s1).append(num1).append(s2).append(num2).append(
            s3
        )
        return strBuilder2
    }

}
