/*
 * Holds either a segment or the CLOSED sentinel, told apart by identity.
 */
package coroutine.internal

@JvmInline
internal value class SegmentOrClosed<S : SelectInstance<S>>(private val value: Any?) {
    /**
     * Throws IllegalStateException when closed.
     */
    @Suppress("UNCHECKED_CAST")
    fun asSegment(): S =
        if (value === ClosedSentinel.CLOSED) error("Does not contain segment") else
            value as S

    fun isClosed() = value === ClosedSentinel.CLOSED
}
