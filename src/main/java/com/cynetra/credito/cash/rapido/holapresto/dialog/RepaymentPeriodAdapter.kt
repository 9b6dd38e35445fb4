/*
 * Binds one installment row of RepaymentPlanDialog. It takes the period label and the date pattern
 * from the dialog. It writes the date, the total, the principal and the interest through
 * formatMoney. It shows the IVA line only when the interest tax fee is non-zero, and it hides the
 * divider under the last row. Both visibility branches are always set, because recycled holders
 * keep whatever state they had before.
 */
package com.cynetra.credito.cash.rapido.holapresto.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.RepaymentBean
import com.jalmezo.mexico.util.ClipboardDateUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.formatMoney
import com.jalmezo.mexico.util.isNonZeroAmount

class RepaymentPeriodAdapter(private val dialog: RepaymentPlanDialog) :
    BaseQuickAdapter<RepaymentBean, BaseViewHolder>(R.layout.item_order_repayment_period_detail) {
    override fun convert(holder: BaseViewHolder, item: RepaymentBean) {
        // Only position 0 gets the first-period label and "1". Every other position, even a third
        // row, gets the second-period label and "2".
        if (holder.bindingAdapterPosition == 0) {
            holder.setText(R.id.tv_period_index, dialog.firstPeriodOf())
            holder.setText(R.id.tv_period_current_index, "1")
        } else {
            holder.setText(R.id.tv_period_index, dialog.secondPeriodOf())
            holder.setText(R.id.tv_period_current_index, "2")
        }
        // With two items this reads "/2".
        holder.setText(R.id.tv_total_period, "/" + holder.bindingAdapter?.itemCount)
        holder.setText(
            R.id.tv_repayment_date,
            ClipboardDateUtil.formatDate(
                StringUtils.formatDateMexico(
                    item.shouldTime ?: 0, dialog.getDateFormat()
                )
            )
        )
        holder.setText(R.id.tv_repayment_money, formatMoney(item.shouldTotalAmount))
        holder.setText(R.id.tv_principal, formatMoney(item.shouldCapital))
        holder.setText(R.id.tv_interest, formatMoney(item.interestRealFee))
        val interestFeeTaxFee = item.interestFeeTaxFee
        if (interestFeeTaxFee.isNonZeroAmount()) {
            holder.setGone(R.id.rl_interest_iva, false)
            holder.setText(R.id.tv_interest_taxes, formatMoney(interestFeeTaxFee))
        }else holder.setGone(R.id.rl_interest_iva, true)
        // This marks the last row. With two items, position 1 gives 1 + 1 == 2, so the divider is
        // hidden.
        if (null != holder.bindingAdapter && holder.bindingAdapter?.itemCount == holder.bindingAdapterPosition + 1) {
            holder.setGone(R.id.view_line, true)
        } else {
            holder.setGone(R.id.view_line, false)
        }
    }
}
