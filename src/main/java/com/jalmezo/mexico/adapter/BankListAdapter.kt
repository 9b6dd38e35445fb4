/*
 * Adapter that shows a list of bank cards in a RecyclerView, draws one row as selected, labels
 * each card by type and passes row taps to a listener. The selection is a single index. Rows read
 * it only when they are bound, so a change shows on a row only after that row is bound again.
 */
package com.jalmezo.mexico.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynetra.credito.cash.rapido.holapresto.R
import listener.OnBankCardClickListener
import com.jalmezo.mexico.model.BankCardModel

class BankListAdapter(private val data: List<BankCardModel>, context: Context) : RecyclerView.Adapter<BankListAdapter.VH>() {


    /**
     * Both labels are read from resources once, on first use, and reused for every row.
     */
    private val transferCardLabel: String by lazy { context.resources.getString(R.string.str_transfer_bank_card) }
    private val debitCardLabel: String by lazy { context.resources.getString(R.string.str_debit_card) }

    // 默认选中
    private var selectedPosition: Int = 0

    /**
     * When this is null, taps on a row do nothing.
     */
    private var selectListener: OnBankCardClickListener? = null

    fun setBankCardSelectListener(bankCardSelectListener: OnBankCardClickListener) {
        this.selectListener = bankCardSelectListener
    }

    /**
     * One drawable instance is shared by every row that shows it.
     */
    val selectedIcon: Drawable by lazy { context.resources.getDrawable(R.drawable.icon_checked) }
    val unselectedIcon: Drawable by lazy { context.resources.getDrawable(R.drawable.icon_unselected_blue_bg) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bank_card, parent, false)
        return VH(view)
    }

    /**
     * Only stores the index; it does not redraw any row.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val model = data[position]

        // Exactly one row, the one matching selectedPosition, gets the checked icon; if the index
        // is out of range, no row does.
        if (position == selectedPosition) {
            holder.checkStatusView.setImageDrawable(selectedIcon)
        } else {
            holder.checkStatusView.setImageDrawable(unselectedIcon)
        }

        var cardType = transferCardLabel
        // Elvis binds tighter than !=, so a null or "0" type gives the transfer label, and any
        // other value, such as "1", gives the debit label.
        if (model.cardType ?: "0" != "0") {
            cardType = debitCardLabel
        }
        holder.typeAndNameView.text = "${cardType} ${model.bankName}"
        holder.cardNoView.text = model.cardNo ?: ""
        // The listener gets the position and model captured at bind time; the adapter does not
        // change its own selection here.
        holder.bankInfoLayout.setOnClickListener {
            selectListener?.onItemClick(position, model)
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Each view is looked up once per holder, on first access.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val bankInfoLayout: RelativeLayout by lazy { view.findViewById<RelativeLayout>(R.id.rl_item_bank_info) }
        val typeAndNameView: TextView by lazy { view.findViewById<TextView>(R.id.tv_bank_type_and_name) }
        val cardNoView: TextView by lazy { view.findViewById<TextView>(R.id.tv_card_no) }
        val checkStatusView: ImageView by lazy { view.findViewById<ImageView>(R.id.iv_check_status) }
    }
}
