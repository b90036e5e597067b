/*
 * Holds a member row's view and binds its widgets lazily on first access; the adapter reads
 * canManage and optionListener when binding.
 */
package com.evrelia.camera.team.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.databinding.ItemTeamManagerMemberBinding
import app.team.action.OptionListener

class TeamMemberHolder(val canManage : Boolean, itemView: View, val optionListener : OptionListener)
    : RecyclerView.ViewHolder(itemView) {
    companion object{
        const val DEFAULT_POSITION = 0
    }
    val binding: ItemTeamManagerMemberBinding by lazy { ItemTeamManagerMemberBinding.bind(itemView) }

}
