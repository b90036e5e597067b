/*
 * Binds each Notice in notices to a row with its title, time and text, and fades the title to half
 * alpha once the notice is read. A click marks the notice read and redraws that row. It then opens
 * MessageDetailActivity with the notice itself and runs onItemClick, so the host can refresh its
 * unread count.
 */
package com.ixrivia.pay.push

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrivia.pay.databinding.ItemMessageTxBinding
import team.pay.model.Notice

/** 消息列表：点击一条消息打开详情，并通知 [onItemClick]（列表据此刷新未读数） */
class MessageAdapter(var onItemClick: () -> Unit) : RecyclerView.Adapter<MessageAdapter.Holder>() {

    /**
     * The host activity fills and clears this list and then calls notifyDataSetChanged; the
     * adapter itself never adds or removes items.
     */
    val notices = ArrayList<Notice>()

    class Holder(val binding: ItemMessageTxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemMessageTxBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = notices.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val notice = notices[position]
        holder.binding.aiMsgTitle.text = notice.title
        holder.binding.aiMsgTime.text = notice.noticeTime
        holder.binding.aiMsgContent.text = notice.msg
        // Unread notices show their title in black, read ones in grey.
        holder.binding.aiMsgTitle.alpha = if (notice.isRead()) 0.5f else 1f
        holder.itemView.setOnClickListener {
            notice.setRead(1)
            // bindingAdapterPosition is read at click time rather than using the bound position,
            // so the right row is redrawn even if items have moved since binding.
            notifyItemChanged(holder.bindingAdapterPosition)
            MessageDetailActivity.gotoMsgDetail(it.context, notice.id, notice)
            onItemClick()
        }
    }
}
