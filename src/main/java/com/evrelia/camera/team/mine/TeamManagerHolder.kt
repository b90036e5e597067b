/*
 * Carries a row's view type, manage flag and listener while the adapter picks a concrete holder.
 */
package com.evrelia.camera.team.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.team.action.OptionListener

class TeamManagerHolder(val viewType : TeamManagerAdapter.ViewType, val canManage : Boolean, itemView : View, val optionListener : OptionListener): RecyclerView.ViewHolder(itemView) {


}
