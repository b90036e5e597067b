package item

/**
 * An entry of a login list; a static entry never changes.
 */
interface LoginItem {
    fun isStatic(): Boolean
}
