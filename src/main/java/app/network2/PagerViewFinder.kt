/*
 * Finds ViewPager2 items through its internal RecyclerView, its first child, and puts one click
 * listener on each member of a ConstraintLayout Group.
 */
package app.network2

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * View lookups the pages need: the item view a ViewPager2 shows at a position, and one click
 * listener on every view a Group references.
 */
object PagerViewFinder {
    @JvmStatic
    fun findViewByPosition(pager: ViewPager2, position: Int): View? =
        (pager.getChildAt(0) as? RecyclerView)?.layoutManager?.findViewByPosition(position)

    @JvmStatic
    fun setGroupOnClickListener(group: Group, listener: View.OnClickListener?) {
        // Ids are looked up in the group's parent, and ids with no view there are skipped. A null
        // listener removes the click handling.
        val parent = group.parent as? View ?: return
        group.referencedIds.forEach { parent.findViewById<View>(it)?.setOnClickListener(listener) }
    }
}
