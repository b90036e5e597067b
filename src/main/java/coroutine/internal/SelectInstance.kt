package coroutine.internal

/**
 * A select that clauses bind to, each at its own index.
 */
interface SelectInstance<in S>
