/*
 * Unchecked exception carrying the given message, with data-class equality on that message.
 */
package app.network2

data class RequestException(override val message : String) : RuntimeException(message)
