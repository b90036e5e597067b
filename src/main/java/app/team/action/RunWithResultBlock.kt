/*
 * Wraps a plain result callback in a suspend lambda that calls it.
 */
package app.team.action

import app.network2.Resource

typealias RunWithResultBlock = (Resource<Unit>) -> Unit

fun runWithResultBlock(block: RunWithResultBlock): suspend (Resource<Unit>) -> Unit = {
    block(it)
}
