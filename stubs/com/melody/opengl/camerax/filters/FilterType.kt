// Stand-in for the filter enum of the GL camera module com.melody.opengl.camerax (served by no registry):
// the filter kinds the app lists (names as in the app's filter strings); NONE is "no filter".
package com.melody.opengl.camerax.filters

enum class FilterType {
    NONE, FAIRYTALE, SUNRISE, SUNSET, WHITECAT, BLACKCAT, SKINWHITEN, HEALTHY, SWEETS, ROMANCE,
    SAKURA, WARM, ANTIQUE, CALM, LATTE, TENDER, FREUD, INKWELL, EXPOSURE, SATURATION, SHARPEN
}
