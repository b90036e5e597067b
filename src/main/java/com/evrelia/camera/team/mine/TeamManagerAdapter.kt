/*
 * Shows a team-management list in a RecyclerView, choosing each row's kind only by its position:
 * index 0 is the team header, index 1 the team name, and every later index a member.
 * onCreateViewHolder inflates the matching layout and returns a header, name or member holder
 * carrying the OptionListener. onBindViewHolder fills that holder from items[position] and wires
 * its buttons to listener callbacks. The list is read at bind time, so renameTeam edits it in
 * place and then asks for row 1 to be redrawn.
 */
package com.evrelia.camera.team.mine

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evrelia.camera.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.team.action.ListItem
import app.team.action.OptionListener

/**
 * items must hold the header item first and the name item second, because row types and renameTeam
 * depend on those indices.
 */
class TeamManagerAdapter(
    private val optionListener: OptionListener
, val canManage:Boolean,
val items : ArrayList<ListItem>
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType(val code: Int) {
        NONE(-1),
        HEADER(0),
        NAME(1),
        MEMBER(2)
    }


    /**
     * The type ignores item contents; for example, a four-item list shows a header, a name row and
     * two member rows.
     */
    override fun getItemViewType(position:Int) : Int{
        return when(position){
            0 -> ViewType.HEADER.code
            1 -> ViewType.NAME.code
            else -> ViewType.MEMBER.code
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, code : Int): RecyclerView.ViewHolder {
        // A code with no match becomes NONE, which takes the member layout and member holder
        // through the else branches.
        val viewType = ViewType.values().find { it.code==code }?: ViewType.NONE
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType){
            ViewType.HEADER ->inflater.inflate(R.layout.item_team_manager_header, parent, false)
            ViewType.NAME ->inflater.inflate(R.layout.item_team_manager_name, parent, false)
            else ->inflater.inflate(R.layout.item_team_manager_member, parent, false)
        }
        // This holder only bundles the view type, flag, view and listener for the choice below;
        // the adapter returns one of the three concrete holders instead.
        val holder = TeamManagerHolder(viewType, canManage, view,optionListener)
        return when(holder.viewType){
            ViewType.HEADER ->TeamHeaderHolder(holder.itemView,holder.optionListener)
            ViewType.NAME ->TeamNameHolder(holder.canManage,holder.itemView,holder.optionListener)
            else ->TeamMemberHolder(holder.canManage,holder.itemView,holder.optionListener)
        }
    }

    fun renameTeam(name: String) {
        // With no record, the name stays unchanged but row 1 is still redrawn; the edit must come
        // before notifyItemChanged so the rebind reads it.
        items[1].record?.name = name
        notifyItemChanged(1)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is TeamHeaderHolder ->{
                val item = items[position]
                holder.binding.nameText.text = item.summary?.name
                // A missing record counts as timestamp 0, so it reaches the expiry branch and
                // shows "--" as the date.
                val timestamp = item.record?.timestamp?: 0L
                val context = holder.itemView.context
                // -1 marks a team that never expires
                if (timestamp==-1L){
                    holder.binding.infoText.text = context.getString(R.string.manager_team_permanent_text)
                }else{
                    val timeString = item.record?.let { record ->
                        val formatter = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                        formatter.format(Date(record.timestamp))
                    } ?: "--"
                    val prefix = context.getString(R.string.manager_team_expire_text,timeString)
                    val text = SpannableStringBuilder(prefix)
                    // Only the date part is coloured; for example, a 10-character date found at
                    // index 8 is spanned from 8 to 18, and if indexOf returns -1, no colour is
                    // applied.
                    val start = prefix.indexOf(timeString)
                    val end = start + timeString.length
                    if (start>=0){
                        text.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.puce)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    holder.binding.infoText.text = text
                }
                Glide.with(holder.itemView)
                    .load(item.summary?.headerUrl?: "")
                    .into(holder.binding.avatarImage)
                if (item.summary?.isOwner == true){
                    // Owners of a permanent team (timestamp -1) get no renew button; any other
                    // timestamp, including a missing record, shows it.
                    val showRenew = (item.record?.timestamp?: 0L) != -1L
                    holder.binding.countText.visibility = if (showRenew) View.VISIBLE else View.GONE
                    holder.binding.roleText.text = context.getText(R.string.manager_team_leader_text)
                    holder.binding.countText.text = context.getText(R.string.manager_team_expander_btn_text)
                    val color = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.getColor(R.color.puce) else context.resources.getColor(R.color.puce)
                    holder.binding.countText.setTextColor(color)
                    holder.binding.countText.background = context.getDrawable(R.drawable.shape_rect2_cf5500_square)
                }else{
                    holder.binding.roleText.text = context.getText(R.string.manager_team_member_text)
                    holder.binding.countText.text = context.getText(R.string.manager_team_quit_btn_text)
                    val color = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.getColor(R.color.platinum) else context.resources.getColor(R.color.platinum)
                    holder.binding.countText.setTextColor(color)
                    holder.binding.countText.background = context.getDrawable(R.drawable.shape_rect2_black_1355_square)
                }
                // One callback serves both the owner's renew label and the member's quit label,
                // and it is passed the whole item.
                holder.binding.countText.setOnClickListener { holder.optionListener.onRenewOrQuit(item) }
                holder.binding.coverImage.setOnClickListener { holder.optionListener.onBack() }
                holder.binding.avatarImage.setOnClickListener { holder.optionListener.onAvatarClick() }
            }

            is TeamNameHolder ->{
                val item = items[position]
                holder.binding.nameText.text = item.record?.name
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                holder.binding.iconImage.visibility = if (holder.canManage) View.VISIBLE else View.INVISIBLE
                holder.binding.iconImage.setOnClickListener { holder.optionListener.onRename() }
            }

            is TeamMemberHolder ->{
                val item = items[position]
                // The count/maxMembers status line appears only on rows with showsMemberCount.
                holder.binding.statusText.visibility = if (item.summary?.showsMemberCount==true) View.VISIBLE else View.GONE
                val context = holder.itemView.context
                val maxMembers = item.record?.maxMembers?: 0
                val count = item.record?.count?: 0
                // maxMembers is passed before count, and a missing record shows both as 0.
                holder.binding.statusText.text = context.getString(R.string.manager_team_state_text, maxMembers.toString(), count.toString())
                holder.binding.roleText.text = item.summary?.name
                Glide.with(holder.itemView)
                    .load(item.summary?.headerUrl?: "")
                    .into(holder.binding.avatarImage)
                // In member rows, timeText holds the role label and roleText holds the member's
                // name.
                holder.binding.timeText.text = context.getText(if(item.summary?.isOwner==true) R.string.manager_team_leader_text else R.string.manager_team_member_text)
                // The removal control is shown only to managers and never on the owner's row.
                if (holder.canManage && item.summary?.isOwner != true){
                    holder.binding.nameText.visibility = View.VISIBLE
                }else{
                    holder.binding.nameText.visibility = View.GONE
                }
                holder.binding.nameText.setOnClickListener { holder.optionListener.onRemoveMember(item) }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
