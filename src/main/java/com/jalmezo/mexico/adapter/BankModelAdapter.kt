/*
 * Shows a list of bank models in a RecyclerView, inflating every row from one layout and binding
 * it by position from the current list. Clicks go to a single optional listener together with the
 * row's position at click time. setData swaps the whole list, and getPositionForLetter searches
 * that same list, so the positions it returns match the rows on screen.
 */
package com.jalmezo.mexico.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.BankBaseModel

/**
 * The A–Z list of banks: one row per bank with its name (and local icon when it has one). The
 * side bar finds the first row of a letter with getPositionForLetter.
 */
class BankModelAdapter(private var items: List<BankBaseModel>) :
    RecyclerView.Adapter<BankModelAdapter.Holder>() {

    /**
     * Null until setOnItemClick is called; clicks that happen before that are ignored.
     */
    private var onItemClick: ((BankBaseModel?, Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are nullable, so a layout lacking either id still binds without crashing, and
         * the bind code skips the missing view.
         */
        val name: TextView? = view.findViewById(R.id.tv_bank_name)
        val icon: ImageView? = view.findViewById(R.id.iv_bank_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_commonly_use_bank, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name?.text = item.disPlayName
        // Only a BankModel can carry an icon; for any other BankBaseModel, or when the icon is
        // null, the view is hidden. Both branches set visibility because a recycled holder keeps
        // the state of its previous row.
        val icon = (item as? com.jalmezo.mexico.model.BankModel)?.localBankIcon
        if (icon != null) {
            holder.icon?.visibility = View.VISIBLE
            holder.icon?.setImageResource(icon)
        } else {
            holder.icon?.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // The position is read when the click happens rather than captured in
            // onBindViewHolder, so a row that has moved since binding reports its current index.
            // NO_POSITION means the row is being removed, and the click is dropped.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(items.getOrNull(pos), pos)
        }
    }

    /** Replaces the rows with [list]. */
    fun setData(list: List<BankBaseModel>) {
        items = list
        // Every row is rebound, since no finer-grained change is reported.
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (item: BankBaseModel?, position: Int) -> Unit) {
        onItemClick = listener
    }

    /** The first row whose name starts with [letter] (case ignored), or -1 when none does. */
    fun getPositionForLetter(letter: Char): Int {
        // For names Azteca, BBVA, Banorte and the letter 'b', the result is 1, the first match. A
        // row with an empty name never matches, because firstOrNull gives null.
        return items.indexOfFirst { it.disPlayName.firstOrNull()?.equals(letter, ignoreCase = true) == true }
    }
}
