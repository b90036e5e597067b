package ext

import android.view.View
import androidx.constraintlayout.widget.Group
import com.evrelia.camera.R

/** Click listener that ignores clicks coming within [interval] ms of the last handled one. */
fun <T : View> T.clickWithTrigger(interval: Long = 600L, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(R.id.click_trigger_time) as? Long ?: 0L
        if (now - last >= interval) {
            setTag(R.id.click_trigger_time, now)
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

/** The same throttled click on every view the group references. */
fun Group.clickGroupWithTrigger(interval: Long = 600L, block: (View) -> Unit) {
    val root = parent as? View ?: return
    for (id in referencedIds) {
        root.findViewById<View>(id)?.clickWithTrigger(interval, block)
    }
}
