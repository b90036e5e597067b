/*
 * tryResume answers with a Boolean; bindSelect links the target to a select instance and a clause
 * index.
 */
package app.coroutine

import coroutine.internal.SelectInstance

/**
 * A select clause target: takes a result, or binds to the select at [index].
 */
internal interface TrySelect {
    fun tryResume(value: Any?, idempotent: Any?): Boolean

    fun bindSelect(instance: SelectInstance<*>, index: Int)
}
