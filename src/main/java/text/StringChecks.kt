/*
 * Only length counts, so a string of spaces is not empty.
 */
package text

object StringChecks {
    /** True for null and for "". */
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
