/*
 * Holds one filter entry: its filter type, icon resource and name.
 */
package app.filter

import com.melody.opengl.camerax.filters.FilterType

data class FilterItem(
    val filterType: FilterType = FilterType.NONE,
    val iconRes: Int = 0,
    val name:String = ""

)
