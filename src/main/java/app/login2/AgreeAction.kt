package app.login2

/**
 * What the agreement dialog runs once the user agrees.
 */
internal typealias AgreeAction = () -> Unit
