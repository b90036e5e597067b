/*
 * Forwards a click on a row to its adapter's onItemClick callback, picking the adapter and item
 * types from kind.
 */
package app.location

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.location.LocationListAdapter
import com.evrelia.camera.watermark.MarkListAdapter
import com.tencent.map.geolocation.TencentPoi
import watermark.callback.MarkItem

class ItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind must match the adapter and item passed in, since both are cast unchecked: 0 means
        // location list and POI, anything else means mark list and mark item.
        when (kind) {
            0 -> (adapter as LocationListAdapter).onItemClick?.invoke(
                item as TencentPoi
            )
            else -> (adapter as MarkListAdapter).onItemClick?.invoke(item as MarkItem)
        }
    }
}
