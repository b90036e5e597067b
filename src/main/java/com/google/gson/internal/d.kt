package com.google.gson.internal

import com.melody.opengl.camerax.filters.FilterType

/** The app's filter list (merged into this package by the shrinker): the order of the filter picker. */
object d {
    @JvmField
    val a: Array<FilterType> = FilterType.values()
}
