/*
 * Declared as a fun interface, so a lambda can serve as a runner.
 */
package app.task

/**
 * Runs a task in the way the implementer chooses (a thread, an executor, at once).
 */
fun interface TaskRunner {
    fun execute(task: () -> Unit)
}
