/*
 * Keeps the team manager header row's lazily bound view binding together with the OptionListener
 * given by whoever creates the holder.
 */
package com.evrelia.camera.team.mine

import app.team.action.OptionListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.databinding.ItemTeamManagerHeaderBinding

class TeamHeaderHolder(private val itemView: View, val optionListener: OptionListener) : RecyclerView.ViewHolder(itemView) {

    val binding by lazy {
        ItemTeamManagerHeaderBinding.bind(itemView)
    }
}
