/*
 * Unchecked exception whose message property is the constructor argument, empty by default.
 */
package app.network2

data class NullDataException(override val message : String = "") : RuntimeException("83")
