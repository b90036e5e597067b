package coroutine.internal

internal object ClosedSentinel {
    @JvmField
    val CLOSED = ResumeMarker("CLOSED")
}
