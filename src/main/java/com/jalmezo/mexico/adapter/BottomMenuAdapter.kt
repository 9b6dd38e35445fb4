/*
 * Shows a fixed list of strings as tappable bottom-menu rows and reports each tap to an
 * OnStringItemClickListener with both the row index and its text. The listener can be set through
 * the property or through setOnItemSelectListener; without one, taps do nothing.
 */
package com.jalmezo.mexico.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listener.OnStringItemClickListener
import com.cynetra.credito.cash.rapido.holapresto.R

class BottomMenuAdapter(private val items: List<String>) : RecyclerView.Adapter<BottomMenuAdapter.BottomMenuViewHolder>() {

    var itemSelectListener: OnStringItemClickListener? = null

    private fun onItemClick(position: Int, v: View?) {
        itemSelectListener?.onItemClick(position, items[position])
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomMenuViewHolder {
        return BottomMenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bottom, parent, false))
    }

    override fun onBindViewHolder(holder: BottomMenuViewHolder, position: Int) {
        // The lambda keeps the position from bind time, so the reported index and text assume the
        // list is not reordered without rebinding.
        holder.rootView.setOnClickListener { v ->
            onItemClick(position, v)
        }

        holder.contentView.text = items[position]
        // Only the last row hides its divider; every other row sets it visible again, since
        // holders are reused for different positions.
        if (position == items.size - 1) {
            holder.lineView.visibility = View.GONE
        } else {
            holder.lineView.visibility = View.VISIBLE
        }
    }

    fun setOnItemSelectListener(commonItemSelectListener: OnStringItemClickListener) {
        itemSelectListener = commonItemSelectListener
    }

    class BottomMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView = itemView.findViewById<LinearLayout>(R.id.ll_root_view)
        val contentView = itemView.findViewById<TextView>(R.id.tv_content)
        val lineView = itemView.findViewById<View>(R.id.view_line)
    }
}
