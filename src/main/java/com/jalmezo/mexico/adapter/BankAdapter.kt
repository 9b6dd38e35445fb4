/*
 * Lists bank cards in a RecyclerView, shows each number in spaced groups, and marks one selected
 * card. Selection lives in selectedCard: tapping a row sets it and rebinds the whole list. Each
 * bind compares its item by reference to choose the checked or unchecked icon. A tap on the delete
 * icon leaves the list unchanged and only passes the row's position to the listener set through
 * setOnItemClickListener.
 */
package com.jalmezo.mexico.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listener.OnItemClickListener
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.BankCardModel

class BankAdapter(private val mBankList: List<BankCardModel>, val context: Context) :
    RecyclerView.Adapter<BankAdapter.BankViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, so delete taps before then do nothing.
     */
    private var clickListener: OnItemClickListener? = null

    /**
     * The card of the last tapped row, shown with the checked icon.
     */
    var selectedCard: BankCardModel? = null

    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        this.clickListener = clickListener
    }

    inner class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bankNumberView = itemView.findViewById<TextView>(R.id.tv_bank_number)
        val bankNameView = itemView.findViewById<TextView>(R.id.tv_bank)
        val cardTypeView = itemView.findViewById<TextView>(R.id.tv_card_type)
        val statusIcon = itemView.findViewById<ImageView>(R.id.iv_status)
        val deleteIcon = itemView.findViewById<ImageView>(R.id.iv_delete)
        val itemLayout = itemView.findViewById<FrameLayout>(R.id.fl_item)
    }

    /**
     * The lazy values resolve on first use from the constructor's context and are then reused for
     * every row.
     */
    private val cardType01: String by lazy { context.resources.getString(R.string.str_transfer_bank_card) }
    private val cardType02: String by lazy { context.resources.getString(R.string.str_debit_card) }
    private val selected: Drawable by lazy { context.resources.getDrawable(R.drawable.icon_checked) }
    private val unSelected: Drawable by lazy { context.resources.getDrawable(R.drawable.icon_unselected_blue_bg) }
    private val unSelectedBg: Drawable by lazy { context.resources.getDrawable(R.drawable.common_input_unfocus_bg) }
    private val selectedBg: Drawable by lazy { context.resources.getDrawable(R.drawable.common_selected_bank_bg) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bank_info, parent, false)
        return BankViewHolder(view)
    }

    override fun getItemCount(): Int = mBankList.size

    override fun onBindViewHolder(viewHolder: BankViewHolder, position: Int) {
        val item = mBankList[position]
        val cardNumber = item?.cardNo ?: ""

        // An 18-character number shows as 4-4-4-4-2, so "123456789012345678" becomes "1234 5678
        // 9012 3456 78". A 16-character number shows as four groups of four. For any other length
        // this bind sets no number text.
        if (cardNumber.length == 18) {
            viewHolder.bankNumberView?.text =
                cardNumber.substring(0, 4) + " " + cardNumber.substring(4, 8) + " " + cardNumber.substring(
                    8,
                    12
                ) + " " + cardNumber.substring(12, 16) + " " + cardNumber.substring(
                    16,
                    18
                )
        } else if (cardNumber.length == 16) {
            viewHolder.bankNumberView?.text =
                cardNumber.substring(0, 4) + " " + cardNumber.substring(4, 8) + " " + cardNumber.substring(
                    8,
                    12
                ) + " " + cardNumber.substring(12, 16)
        }

        viewHolder.bankNameView.text = item?.bankName

        // Only cardType "0" gets the transfer-card label; any other value, null included, gets the
        // debit-card label.
        if (item?.cardType == "0") {
            viewHolder.cardTypeView.text = cardType01
        } else {
            viewHolder.cardTypeView.text = cardType02
        }



        // The comparison is by identity, so only the exact object stored in selectedCard is
        // checked, and an equal copy is not.
        viewHolder.statusIcon.setImageDrawable(if (item === selectedCard) selected else unSelected)

        // A tap on the row selects its card
        viewHolder.itemLayout.setOnClickListener { view ->
            selectedCard = item
            // All rows are rebound so that the previously checked row loses its icon.
            notifyDataSetChanged()
        }

        // Passes on the position captured at bind time; the adapter removes nothing itself.
        viewHolder.deleteIcon.setOnClickListener { view ->
            clickListener?.onItemClick(position)
        }
    }
}
