/*
 * Holds every FilterType in enum declaration order as a static field readable from Java.
 */
package com.google.gson.internal

import com.melody.opengl.camerax.filters.FilterType

/** The app's filter list (merged into this package by the shrinker): the order of the filter picker. */
object FilterOrder {
    @JvmField
    val types: Array<FilterType> = FilterType.values()
}
