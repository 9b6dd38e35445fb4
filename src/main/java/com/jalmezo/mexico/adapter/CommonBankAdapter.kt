package com.jalmezo.mexico.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.BankModel

/**
 * Shows a bank's name and local icon in the commonly used bank list.
 */
class CommonBankAdapter : BaseQuickAdapter<BankModel, BaseViewHolder>(R.layout.item_commonly_use_bank) {

    /**
     * A missing name shows empty; a missing icon leaves whatever image the holder already had.
     */
    override fun convert(holder: BaseViewHolder, item: BankModel) {
        val bankName = item?.bankName ?: ""
        val icon = item?.localBankIcon

        holder.setText(R.id.tv_bank_name, bankName)

        if(icon != null) {
            holder.setImageResource(R.id.iv_bank_icon, icon)
        }
    }
}
