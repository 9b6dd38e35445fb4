/*
 * Binds a list of repayment plan entries into RecyclerView rows, one row per installment.
 * onBindViewHolder reads each entry's state string to choose the status text, the colors it passes
 * to applyStatusColors and the row background. It then calls bindAmountDetails, which shows either
 * the planned ("should") or the paid ("fact") capital, interest and fine. Strings, colors and
 * drawables are loaded lazily from the supplied Context once per adapter and shared by every row.
 * Because holders are recycled, each bind switches the optional coupon, interest-detail and
 * penalty sections between VISIBLE and GONE, so a reused row does not keep the previous entry's
 * layout.
 */
package com.cynetra.credito.cash.rapido.holapresto.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.RepaymentPlanModel
import com.jalmezo.mexico.util.ClipboardDateUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.formatMoney
import com.jalmezo.mexico.util.isNonZeroAmount

/**
 * The adapter reads the list by position and never changes it, so the row count is always the list
 * size.
 */
class RepaymentDetailAdapter(
    private val data: List<RepaymentPlanModel>,
    private val context: Context
) : RecyclerView.Adapter<RepaymentDetailAdapter.RepaymentViewHold>() {

    /**
     * Label for rows whose indexs equals "1". Every other index value, including null, gets the
     * second-period label.
     */
    private val firstPeriodText: String by lazy {
        context.resources.getString(R.string.str_repayment_plan_first_period)
    }
    private val secondPeriodText: String by lazy {
        context.resources.getString(R.string.str_repayment_plan_second_period)
    }
    private val mainColor: Int by lazy {
        context.resources.getColor(R.color.color_main)
    }
    private val redColor: Int by lazy {
        context.resources.getColor(R.color.color_B74A4A)
    }
    private val grayColor: Int by lazy {
        context.resources.getColor(R.color.color_738d9b)
    }
    private val blackColor: Int by lazy {
        context.resources.getColor(R.color.color_00263E)
    }
    /**
     * Each background is a single Drawable instance that is assigned to every row in the matching
     * state.
     */
    private val pendingRepaymentBg: Drawable by lazy {
        context.resources.getDrawable(R.drawable.common_tips_corner_5_bg)
    }
    private val overdueRepaymentBg: Drawable by lazy {
        context.resources.getDrawable(R.drawable.common_overdue_5_corner_bg)
    }
    private val finishRepaymentBg: Drawable by lazy {
        context.resources.getDrawable(R.drawable.common_card_5_corner_bg)
    }
    /**
     * Date pattern passed to StringUtils.formatDateMexico for the due date: day, month, then
     * four-digit year.
     */
    private val dateFormat = "dd-MM-yyyy"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepaymentViewHold {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_repayment, parent, false)
        return RepaymentViewHold(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each view is looked up with findViewById on first access and then cached for the life of the
     * holder, so recycled rows skip the lookup.
     */
    class RepaymentViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvPeriod: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_period) }
        val rlPeriodInfo: RelativeLayout by lazy { itemView.findViewById<RelativeLayout>(R.id.rl_period_info) }
        val tvRepaymentTime: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_repayment_time) }
        val tvRepaymentMoney: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_repayment_money) }
        val tvCapital: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_capital) }
        val tvInterest: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_interest) }
        val tvInterestDetail: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_interest_detail) }
        val llPenalty: RelativeLayout by lazy { itemView.findViewById<RelativeLayout>(R.id.rl_penalty) }
        val tvPenalty: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_penalty) }
        val tvPenaltyDetail: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_penalty_detail) }
        val tvRepaymentStatus: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_repayment_status) }
        val rlCouponAmount: RelativeLayout by lazy { itemView.findViewById<RelativeLayout>(R.id.rl_coupon_amount) }
        val tvCouponAmount: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_coupon_amount) }

    }

    override fun onBindViewHolder(holder: RepaymentViewHold, position: Int) {

        val repaymentModel = data[position] ?: return

        // States are compared as strings, so only the exact text "0" or "2" matches these
        // constants.
        val pendingStatus = "0"
        val overdueStatus = "2"

        val state = repaymentModel.state
        // A null coupon becomes an empty string before the non-zero check below.
        val couponAmount = repaymentModel.couponAmount ?: ""

        holder.tvPeriod.text = if(repaymentModel.indexs == "1") firstPeriodText else secondPeriodText

        // If shouldTime is null, 0L is formatted in its place, so the field is still filled with
        // text.
        holder.tvRepaymentTime.text = ClipboardDateUtil.formatDate(StringUtils.formatDateMexico(repaymentModel.shouldTime?.toLong() ?: 0L, dateFormat))

        // States "0", "2" and "4" are still unpaid; anything else is shown as finished
        when (state) {
            pendingStatus, overdueStatus, "4" -> {
                // Within the unpaid states, only "2" gets the red overdue look. States "0" and "4"
                // share the main-color pending look.
                if (state == overdueStatus) {
                    applyStatusColors(holder, redColor, false)
                    holder.tvRepaymentStatus.text = context.resources.getString(R.string.commonLib_overdue)
                    holder.rlPeriodInfo.background = overdueRepaymentBg
                } else {
                    applyStatusColors(holder, mainColor, false)
                    holder.tvRepaymentStatus.text = context.resources.getString(R.string.commonLib_prepare_pay)
                    holder.rlPeriodInfo.background = pendingRepaymentBg
                }
                // Both branches show shouldTotalAmount as the headline amount. Only the breakdown
                // below switches between planned and paid values.
                holder.tvRepaymentMoney.text = formatMoney(repaymentModel.shouldTotalAmount)
                bindAmountDetails(repaymentModel, holder, isSettled = false)
            }
            else -> {
                // Settled rows use black text with a gray status label, because applyStatusColors
                // is called with isSettled set to true.
                applyStatusColors(holder, blackColor, true)
                holder.tvRepaymentStatus.text = context.resources.getString(R.string.commonLib_finish)
                holder.tvRepaymentMoney.text = formatMoney(repaymentModel.shouldTotalAmount)
                bindAmountDetails(repaymentModel, holder, isSettled = true)
                holder.rlPeriodInfo.background = finishRepaymentBg
            }
        }

        // For example, a couponAmount of "50" shows the coupon row with "-" followed by the
        // formatted 50. A null, empty or zero amount hides the row.
        if (couponAmount.isNonZeroAmount()) {
            holder.rlCouponAmount.visibility = View.VISIBLE
            holder.tvCouponAmount.text = "-" + formatMoney(couponAmount)
        } else {
            holder.rlCouponAmount.visibility = View.GONE
        }

    }

    /**
     * isSettled selects the paid (fact) fields or the planned (should) fields for capital,
     * interest and fine.
     */
    private fun bindAmountDetails(repaymentModel: RepaymentPlanModel, holder: RepaymentViewHold, isSettled: Boolean) {
        val capitalText: String
        val interestText: String
        val penaltyText: String

        if (isSettled) {
            capitalText = formatMoney(repaymentModel.factCapital)
            interestText = formatMoney(repaymentModel.factInterest)
            // The fine is kept as a raw string so the non-zero check tests the source value, and
            // it is formatted only when shown. A null fine becomes an empty string.
            penaltyText = repaymentModel.factFine ?: ""
        } else {
            capitalText = formatMoney(repaymentModel.shouldCapital)
            interestText = formatMoney(repaymentModel.shouldInterest)
            penaltyText = repaymentModel.shouldFine ?: ""
        }

        holder.tvCapital.text = capitalText
        holder.tvInterest.text = interestText

        // The interest breakdown reads interestTaxAmount and interestRealAmount whichever way
        // isSettled is set.
        val interestTax = repaymentModel.interestTaxAmount
        if (interestTax.isNonZeroAmount()) {
            holder.tvInterestDetail.visibility = View.VISIBLE
            val interestRealAmount = formatMoney(repaymentModel.interestRealAmount)
            val interestTaxAmount = formatMoney(interestTax)
            // The format string receives the real interest first and the tax second, both already
            // formatted as money.
            holder.tvInterestDetail.text = context.resources.getString(R.string.text_interest_fee_detail).format(interestRealAmount, interestTaxAmount)
        } else {
            holder.tvInterestDetail.visibility = View.GONE
        }

        // The penalty row is shown only when the selected fine is non-zero. Its detail line is
        // shown only when shouldFineTaxAmount is also non-zero.
        if (penaltyText.isNonZeroAmount()) {
            holder.llPenalty.visibility = View.VISIBLE
            holder.tvPenalty.text = formatMoney(penaltyText)
            val shouldFineRealAmount = formatMoney(repaymentModel.shouldFineRealAmount)
            val shouldFineTaxAmount = repaymentModel.shouldFineTaxAmount
            if (shouldFineTaxAmount.isNonZeroAmount()) {
                holder.tvPenaltyDetail.visibility = View.VISIBLE
                holder.tvPenaltyDetail.text = context.resources.getString(R.string.text_penalty_fee_detail)
                    .format(shouldFineRealAmount, formatMoney(shouldFineTaxAmount))
            } else {
                holder.tvPenaltyDetail.visibility = View.GONE
            }
        } else {
            holder.llPenalty.visibility = View.GONE
        }
    }

    /**
     * Money, date and coupon text take the given color. The status label uses gray instead when
     * isSettled is true.
     */
    private fun applyStatusColors(holder: RepaymentViewHold, color: Int, isSettled: Boolean) {
        holder.tvRepaymentMoney.setTextColor(color)
        holder.tvRepaymentTime.setTextColor(color)
        holder.tvRepaymentStatus.setTextColor(if (isSettled) grayColor else color)
        holder.tvCouponAmount.setTextColor(color)
    }
}
