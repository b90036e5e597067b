package coroutine.internal

/**
 * A named marker object, compared by identity; prints as its name in angle brackets.
 */
class ResumeMarker(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
