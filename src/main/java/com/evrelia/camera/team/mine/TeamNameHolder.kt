/*
 * Holds the team-name row and binds its widgets lazily on first access; the adapter reads
 * canManage to decide whether the rename icon shows.
 */
package com.evrelia.camera.team.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.databinding.ItemTeamManagerNameBinding
import app.team.action.OptionListener

class TeamNameHolder(val canManage : Boolean, itemView: View, val optionListener : OptionListener)
    : RecyclerView.ViewHolder(itemView) {
    companion object{
        const val DEFAULT_POSITION = 0
    }
    val binding: ItemTeamManagerNameBinding by lazy { ItemTeamManagerNameBinding.bind(itemView) }

}
