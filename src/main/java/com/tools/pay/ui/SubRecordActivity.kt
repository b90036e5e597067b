/*
 * Lists the user's subscription records in a RecyclerView, one row per SubscribeRecord, with a
 * refund-status button on each row. RecordAdapter reads the activity's shared orders list on every
 * count and bind. That list must therefore change only together with a matching adapter
 * notification. onCreate sets up the list view and launches SubRecordLoader once per activity
 * instance, not on each resume.
 */
package com.tools.pay.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.callbacks.ActionClickListener
import com.tools.pay.R
import app.pay.core.SubRecordLoader
import kotlinx.coroutines.launch
import team.pay.model.SubscribeRecord

class SubRecordActivity : AppCompatActivity() {

    val orders = ArrayList<SubscribeRecord>()

    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subTitle: TextView = itemView.findViewById<TextView>(R.id.sub_title)!!
        val startTime: TextView = itemView.findViewById<TextView>(R.id.start_time)!!
        val endTime: TextView = itemView.findViewById<TextView>(R.id.end_time)!!
        val name: TextView = itemView.findViewById<TextView>(R.id.name)!!
        val payChannel: TextView = itemView.findViewById<TextView>(R.id.pay_channel)!!
        val payTime: TextView = itemView.findViewById<TextView>(R.id.pay_time)!!
        val order: TextView = itemView.findViewById<TextView>(R.id.order)!!
        val refund: TextView = itemView.findViewById<TextView>(R.id.refund)!!
        val refundGroup: Group = itemView.findViewById<Group>(R.id.refund_group)!!
    }

    /**
     * Inner so it can read orders and the activity's layoutInflater.
     */
    inner class RecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {
        override fun getItemCount(): Int {
            return orders.size
        }

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val order = orders[position]
            holder.subTitle.text = order.title
            holder.startTime.text = order.vipStartTime
            holder.endTime.text = order.vipEndTime
            holder.name.text = order.appName
            holder.payChannel.text = order.channelStr
            holder.payTime.text = order.payTime
            holder.order.text = order.transactionId
            // Refund is only offered on the newest record for channels 0, 1 and 5
            holder.refundGroup.visibility = if (position == 0 && (order.channel == 1 || order.channel == 0 || order.channel == 5)) View.VISIBLE else View.GONE
            // Codes 0 to 3 map to refunding, refunded, refund failed and apply for refund; any
            // other value is shown as membership expired.
            val refundOrderStatus = when (order.refundOrderStatus) {
                0 -> "退款中"
                1 -> "退款成功"
                2 -> "退款失败"
                3 -> "申请退款"
                else -> "会员已过期"
            }
            holder.refund.text = refundOrderStatus
            // The button is clickable only when vipExpireStatus is 1 and refundOrderStatus is 3;
            // for example, status 1 shows the refunded text but stays disabled.
            holder.refund.isEnabled =
                order.vipExpireStatus == 1 && order.refundOrderStatus == 3
            // The listener is set again on every bind, so a recycled row's click carries this
            // row's order and not a stale one.
            holder.refund.setOnClickListener(app.ui.common.ActionClickListener(1, this@SubRecordActivity, order))
        }

        /**
         * The parent is passed for layout params with attachToRoot false, because the RecyclerView
         * attaches the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            return RecordViewHolder(
                layoutInflater.inflate(
                    R.layout.pay_sdk_sub_item,
                    parent,
                    false
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        if (Build.VERSION.SDK_INT >= 23) {
            val decorView = window.decorView
            decorView.systemUiVisibility = (decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        setContentView(R.layout.pay_sdk_sub_list)
        findViewById<View>(R.id.back)!!.setOnClickListener(ActionClickListener(this, 3))
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The SubRecordLoader instance is itself the coroutine body handed to launch.
        lifecycleScope.launch(block = SubRecordLoader(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
