/*
 * Renders TencentPoi entries as rows showing the place name, with a divider between rows. The
 * owning screen fills data and must call a notify method afterwards. A tap on a row passes that
 * row's POI to onItemClick.
 */
package com.evrelia.camera.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ItemLocationListBinding
import com.tencent.map.geolocation.TencentPoi

class LocationListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until the owning screen sets it; while null, taps do nothing.
     */
    var onItemClick: ((TencentPoi) -> Unit)? = null
    
    
    /**
     * Owned by this adapter but changed from outside, so each change must be followed by a notify
     * call.
     */
    val data = ArrayList<TencentPoi>()
    
    
    /**
     * A plain holder: the row's views are looked up again on every bind.
     */
    class LocationHolder(item: View): RecyclerView.ViewHolder(item)
    
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder.itemView
        val binding = ItemLocationListBinding.bind(item)
        
        // With three entries, rows 0 and 1 show the divider and row 2 hides it.
        val divider = binding.divider
        val poiName = binding.poiName
        val container = binding.root
        
        // no divider below the last entry
        divider.isVisible = position != itemCount - 1
        val poi = data[position]
        poiName.text = poi.name
        // Set again on every bind, so a recycled row always reports the POI it now shows.
        container.setOnClickListener { onItemClick?.invoke(poi) }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // inflated against the list so the row's layout_ attributes apply
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_location_list, parent, false)
        return LocationHolder(view)
    }
}
