/*
 * Sorts PickerInfo newest first; the createTime gap is clamped to -1..1 before toInt.
 */
package app.picker

import kotlin.math.max
import kotlin.math.min

class CreateTimeComparator : Comparator<PickerInfo> {
    override fun compare(lhs: PickerInfo, rhs: PickerInfo): Int {
        return max(min((rhs.createTime - lhs.createTime), 1L), -1L).toInt()
    }
}
