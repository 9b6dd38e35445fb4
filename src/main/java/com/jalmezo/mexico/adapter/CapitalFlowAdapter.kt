/*
 * Lists fund records as rows of remark, signed amount and time, growing page by page. addItems
 * appends to the held list and clearItems empties it, and each is followed by a full
 * notifyDataSetChanged. Rows may be null; their time is then bound from 0.
 */
package com.jalmezo.mexico.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.FundRecordBean
import com.jalmezo.mexico.util.ClipboardDateUtil
import com.jalmezo.mexico.util.StringUtils

class CapitalFlowAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: MutableList<FundRecordBean?> = ArrayList()
    private val dateFormat = "dd-MM-yyyy HH:mm:ss"

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_capital_flow, parent, false)
        return CapitalFlowViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        val viewHolder = holder as CapitalFlowViewHolder
        viewHolder.statusName.text = data?.remark

        // A debit equal to "1" marks an outflow: the amount gets a minus sign and color_main. Any
        // other value, null included, gets a plus sign and color_FDAE3C.
        if (data?.debit == "1") {
            viewHolder.changeAmount.text = "- " + data.amount
            viewHolder.changeAmount.setTextColor(context.resources.getColor(R.color.color_main))
        } else {
            viewHolder.changeAmount.text = "+ " + data?.amount
            viewHolder.changeAmount.setTextColor(context.resources.getColor(R.color.color_FDAE3C))
        }

        // The updateTime, or 0 when absent, is passed with the dd-MM-yyyy HH:mm:ss pattern to
        // StringUtils.formatDate, and that text is then passed to ClipboardDateUtil.formatDate.
        viewHolder.time.text = ClipboardDateUtil.formatDate(StringUtils.formatDate(data?.updateTime ?: 0L, dateFormat))

        // The divider is hidden on the last row so the list ends without a trailing line.
        if (position == itemCount - 1) {
            viewHolder.lineView.visibility = View.GONE
        }
    }

    fun addItems(data: List<FundRecordBean?>) {
        // An empty page returns early and skips a full refresh.
        if (data.isEmpty()) return
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Clearing notifies the view, so rows on screen are removed at once.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class CapitalFlowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statusName: TextView = itemView.findViewById(R.id.tv_status_name)
        val changeAmount: TextView = itemView.findViewById(R.id.tv_change_amount)
        val balance: TextView = itemView.findViewById(R.id.tv_balance)
        val time: TextView = itemView.findViewById(R.id.tv_time)
        val lineView: View = itemView.findViewById(R.id.view_line)
    }
}
