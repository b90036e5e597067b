/*
 * Creates three ResumeMarker singletons, each labeled with its state name and shared by every user
 * of this object.
 */
package app.coroutine

import coroutine.internal.ResumeMarker

/**
 * The fixed states of [CancellableContinuationState].
 */
internal object ContinuationStates {
    @JvmField
    val initialState = ResumeMarker("STATE_REG")

    @JvmField
    val completedState = ResumeMarker("STATE_COMPLETED")

    @JvmField
    val cancelledState = ResumeMarker("STATE_CANCELLED")
}
