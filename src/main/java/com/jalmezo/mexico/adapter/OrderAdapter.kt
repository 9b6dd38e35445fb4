/*
 * Renders a list of loan orders as cards in a RecyclerView, with three card layouts chosen by
 * order state: pending repayment (repayment, under review, loan in), overdue, and all other
 * states. getItemViewType maps each order to a view type and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then passes the order to one of three bind helpers together
 * with an OrderStatus, and afterwards shows or hides a shared header depending on the order's
 * super-product flag. Label strings and image options are loaded lazily from the optional Context
 * and reused across rows, and every card tap is forwarded to the single clickListener.
 */
package com.jalmezo.mexico.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bridenia.basic.extension.dpToPx
import com.bridenia.basic.extension.dpToPxFloat
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.model.OrderStatus
import com.jalmezo.mexico.util.ClipboardDateUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.formatMoney
import com.jalmezo.mexico.util.isNonZeroAmount

/**
 * The adapter only reads the list it is given and reports its size, so whoever changes that list
 * must notify the adapter. A null Context turns every resource label into null or an empty string.
 */
class OrderAdapter(
    private val data: List<OrderModel>,
    private val mContext: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Card for overdue orders: due amount, period, overdue days, due date and apply date.
     */
    class OverdueViewHolder(itemView: View) : BaseViewHolder2(itemView) {
        val overdueView: View = itemView.findViewById(R.id.rl_overdue_view)
        val stateText: TextView = itemView.findViewById(R.id.tv_order_state)
        val amountText: TextView = itemView.findViewById(R.id.tv_amount)
        val periodText: TextView = itemView.findViewById(R.id.tv_period)
        val overdueDayText: TextView = itemView.findViewById(R.id.tv_overdue_day)
        val shouldTimeText: TextView = itemView.findViewById(R.id.tv_should_time)
        val orderTimeText: TextView = itemView.findViewById(R.id.tv_order_time)
    }

    /**
     * Card for finished, refused and any other remaining states; the cancel-reason row is toggled
     * per order during binding.
     */
    class OtherStatusViewHolder(itemView: View) : BaseViewHolder2(itemView) {
        val otherStatusView: View = itemView.findViewById(R.id.rl_other_status_view)
        val stateText: TextView = itemView.findViewById(R.id.tv_order_state)
        val amountText: TextView = itemView.findViewById(R.id.tv_amount)
        val periodText: TextView = itemView.findViewById(R.id.tv_period)
        val orderTimeText: TextView = itemView.findViewById(R.id.tv_order_time)
        val applyTimeText: TextView = itemView.findViewById(R.id.text_apply_order_time)
        val cancelReasonLayout: View = itemView.findViewById(R.id.ll_cancel_reason)
        val cancelReasonText: TextView = itemView.findViewById(R.id.tv_cancel_reason)
    }

    /**
     * One card type shared by three states; repaymentTimeLayout is shown only for NOTREPAID, so
     * its due date appears only there.
     */
    class PendingRepaymentViewHolder(itemView: View) : BaseViewHolder2(itemView) {
        val repaymentView: View = itemView.findViewById(R.id.rl_pending_repayment_view)
        /**
         * Label placed before the amount; binding switches it between the repay-amount and
         * loan-amount strings.
         */
        val repayAmountText: TextView = itemView.findViewById(R.id.text_amount)
        val statusText: TextView = itemView.findViewById(R.id.tv_order_state)
        val amountText: TextView = itemView.findViewById(R.id.tv_amount)
        val periodTipsText: TextView = itemView.findViewById(R.id.text_period_tips)
        val periodText: TextView = itemView.findViewById(R.id.tv_period)
        val repaymentTimeLayout: LinearLayout = itemView.findViewById(R.id.ll_repayment_time)
        val shouldTimeText: TextView = itemView.findViewById(R.id.tv_should_time)
        val orderTimeText: TextView = itemView.findViewById(R.id.tv_order_time)
        val applyTimeText: TextView = itemView.findViewById(R.id.text_apply_order_time)
    }

    interface ClickListener {
        fun onOrderClicked(orderBean: OrderModel)
    }

    /**
     * Read at tap time, so it can be set after binding; while null, taps do nothing.
     */
    var clickListener: ClickListener? = null

    /**
     * Resolved from the Context on first use and then reused for every row; null when there is no
     * Context.
     */
    private val textShouldAmount by lazy {
        mContext?.resources?.getString(R.string.loan_repayAmount)
    }
    private val textLoanAmount by lazy {
        mContext?.resources?.getString(R.string.str_amount)
    }

    /**
     * Apply-time label for NOTREPAID cards and finished orders; orEmpty gives an empty label when
     * the Context is null.
     */
    private val orderApplyTimeText_01 by lazy {
        mContext?.resources?.getString(R.string.refund_loan_date).orEmpty()
    }

    /**
     * Apply-time label for the other pending states and for unfinished orders in the other-status
     * card.
     */
    private val orderApplyTimeText_02 by lazy {
        mContext?.resources?.getString(R.string.loan_home_product_apply_time).orEmpty()
    }

    /**
     * Pattern handed to StringUtils.formatDateMexico for both due and apply times before
     * ClipboardDateUtil.formatDate runs on the result.
     */
    private val dateFormat = "dd-MM-yyyy"
    /**
     * Center crop followed by 4dp rounded corners for the super-product logo; built once and
     * shared by every Glide load.
     */
    private val roundedCornerOptions by lazy {
        RequestOptions()
            .transform(CenterCrop(), RoundedCorners(4f.dpToPxFloat().toInt()))
    }

    private fun notifyOrderClicked(orderModel: OrderModel) {
        clickListener?.onOrderClicked(orderModel)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The first matching flag wins, so an order that is both in repayment and overdue gets the
     * pending-repayment card. An order is overdue only when none of the three pending flags are
     * set.
     */
    override fun getItemViewType(position: Int): Int {
        val orderBean = data[position]

        return when {
            orderBean != null && orderBean.isStateRepayment -> {
                TYPE_PENDING_REPAYMENT
            }

            orderBean != null && orderBean.isStatUenderReview -> {
                TYPE_PENDING_REPAYMENT
            }

            orderBean != null && orderBean.isStateLoanIn -> {
                TYPE_PENDING_REPAYMENT
            }

            orderBean != null && orderBean.isStateOverdue -> {
                TYPE_OVERDUE
            }

            else -> {
                // Finished, refused, cancelled and any unrecognised state all land here.
                TYPE_OTHER_STATUS
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val orderBean = data[position]
        val realModel = orderBean ?: return
        when (viewHolder) {
            is PendingRepaymentViewHolder -> {
                // Checks the flags in the same order as getItemViewType, mapping repayment to
                // NOTREPAID, under review to EXECUTING and loan in to TRANSACTION.
                if (realModel.isStateRepayment) {
                    bindPendingRepaymentHolder(
                        viewHolder,
                        OrderStatus.NOTREPAID,
                        realModel
                    )
                } else if (realModel.isStatUenderReview) {
                    bindPendingRepaymentHolder(
                        viewHolder,
                        OrderStatus.EXECUTING,
                        realModel
                    )
                } else if (realModel.isStateLoanIn) {
                    bindPendingRepaymentHolder(
                        viewHolder,
                        OrderStatus.TRANSACTION,
                        realModel
                    )
                }
                // The listener is reattached on every bind so that a recycled view reports the
                // order it now shows, not the one it was first bound to.
                viewHolder.repaymentView.setOnClickListener {
                    notifyOrderClicked(realModel)
                }
            }

            is OverdueViewHolder -> {
                bindOverdueHolder(
                    viewHolder,
                    OrderStatus.OVERDUE,
                    realModel
                )
                viewHolder.overdueView.setOnClickListener {
                    notifyOrderClicked(realModel)
                }
            }

            else -> {
                // This cast holds because onCreateViewHolder returns OtherStatusViewHolder for
                // every view type other than the first two.
                viewHolder as OtherStatusViewHolder
                // Finished maps to NORMAL and refused to REFUSE; any other state is shown as
                // CANCEL.
                if (realModel.isOrderStateFinish) {
                    bindOtherStatusHolder(
                        viewHolder,
                        OrderStatus.NORMAL,
                        realModel
                    )
                } else if (realModel.isStateRefused) {
                    bindOtherStatusHolder(
                        viewHolder,
                        OrderStatus.REFUSE,
                        realModel
                    )
                } else {
                    bindOtherStatusHolder(
                        viewHolder,
                        OrderStatus.CANCEL,
                        realModel
                    )
                }
                viewHolder.otherStatusView.setOnClickListener {
                    notifyOrderClicked(realModel)
                }
            }
        }
        // Every holder created here extends BaseViewHolder2; the check also smart-casts viewHolder
        // for the header code below.
        if (viewHolder !is BaseViewHolder2) {
            return
        }
        // A null flag is treated like false.
        val isSuperProduct = realModel.superProductFlag == true
        if (isSuperProduct) {
            // Each branch sets both visibility and top margin because views are recycled. Without
            // the reset, a normal order bound into a view that last showed a super product would
            // keep the header and the 30dp offset.
            viewHolder.headerView?.visibility = View.VISIBLE
            viewHolder.contentView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 30.dpToPx().toInt()
            }
            viewHolder.logoImage?.let {
                // A null or empty icon hides the image instead of starting a load.
                if (TextUtils.isEmpty(realModel.appIcon)) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    Glide.with(it.context)
                        .load(realModel.appIcon)
                        .apply(roundedCornerOptions)
                        .into(it)
                }
            }
            viewHolder.appNameText?.text = realModel.appName
        } else {
            viewHolder.headerView?.visibility = View.GONE
            viewHolder.contentView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 0
            }
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PENDING_REPAYMENT -> {
                PendingRepaymentViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_order_pending_repayment_status,
                        parent,
                        false
                    )
                )
            }

            TYPE_OVERDUE -> {
                OverdueViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_order_overdue, parent, false)
                )
            }

            else -> {
                OtherStatusViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_order_other_status,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * For NOTREPAID, shows the amount due, "period / indexs" (period 2 and indexs "3" give "2 /
     * 3") and the due date. For any other status, shows the applied amount and indexs alone and
     * hides the due-date row.
     */
    private fun bindPendingRepaymentHolder(
        holder: PendingRepaymentViewHolder,
        orderStatus: OrderStatus,
        orderBean: OrderModel
    ) {
        // getmName supplies the string resource id for the status; with no Context the text is set
        // to null.
        holder.statusText.text = mContext?.resources?.getString(orderStatus.getmName())
        if (orderStatus == OrderStatus.NOTREPAID) {
            holder.repayAmountText.text = textShouldAmount
            holder.amountText.text = formatMoney(orderBean.amountDue)
            holder.periodText.text = "${orderBean.period}" + " / " + orderBean.indexs
            holder.repaymentTimeLayout.visibility = View.VISIBLE
            holder.shouldTimeText.text = ClipboardDateUtil.formatDate(
                StringUtils.formatDateMexico(
                    orderBean.periodTime, dateFormat
                )
            )
            holder.applyTimeText.text = orderApplyTimeText_01
        } else {
            holder.repayAmountText.text = textLoanAmount
            holder.amountText.text = formatMoney(orderBean.applyAmount)
            holder.periodText.text = orderBean.indexs
            holder.repaymentTimeLayout.visibility = View.GONE
            holder.applyTimeText.text = orderApplyTimeText_02
        }
        // The apply date is set for every status, after either branch.
        holder.orderTimeText.text =
            ClipboardDateUtil.formatDate(
                StringUtils.formatDateMexico(
                    orderBean.applyTime,
                    dateFormat
                )
            )
    }

    /**
     * Unlike the pending card, this always shows amountDue and periodTime, plus the overdue day
     * count.
     */
    private fun bindOverdueHolder(
        holder: OverdueViewHolder,
        orderStatus: OrderStatus,
        orderBean: OrderModel
    ) {
        holder.stateText.text = mContext?.resources?.getString(orderStatus.getmName())
        holder.amountText.text = formatMoney(orderBean.amountDue)
        holder.periodText.text = "${orderBean.period}" + " / " + orderBean.indexs
        // The day count is followed by a space and the localized unit, so 5 gives "5 " plus the
        // days label.
        holder.overdueDayText.text =
            "${orderBean.overdueDays}" + " " + mContext?.resources?.getString(R.string.str_days)
        holder.shouldTimeText.text = ClipboardDateUtil.formatDate(
            StringUtils.formatDateMexico(
                orderBean.periodTime,
                dateFormat
            )
        )
        holder.orderTimeText.text =
            ClipboardDateUtil.formatDate(
                StringUtils.formatDateMexico(
                    orderBean.applyTime,
                    dateFormat
                )
            )
    }

    /**
     * Fills the card for finished, refused and cancelled orders and shows the cancel reason only
     * when one exists.
     */
    private fun bindOtherStatusHolder(
        holder: OtherStatusViewHolder,
        orderStatus: OrderStatus, orderBean: OrderModel
    ) {
        // A null applyAmount becomes "500", and any value that fails isNonZeroAmount is also
        // replaced by "500" before formatting.
        val applyAmount = orderBean.applyAmount ?: "500"
        holder.stateText.text = mContext?.resources?.getString(orderStatus.getmName())
        holder.amountText.text = formatMoney(if (applyAmount.isNonZeroAmount()) applyAmount else "500")
        // A null index shows as "1".
        holder.periodText.text = orderBean.indexs ?: "1"
        holder.orderTimeText.text = ClipboardDateUtil.formatDate(
            StringUtils.formatDateMexico(
                orderBean.applyTime,
                dateFormat
            )
        )
        // Finished orders use the refund-date label; refused and cancelled orders use the
        // apply-time label.
        holder.applyTimeText.text =
            if (orderBean.isOrderStateFinish) orderApplyTimeText_01 else orderApplyTimeText_02

        // A null or empty reason hides the row; the else branch is needed because a recycled card
        // may still show an earlier order's reason.
        if (orderBean.cancelReason?.isNotEmpty() == true) {
            holder.cancelReasonLayout.visibility = View.VISIBLE
            holder.cancelReasonText.text = orderBean.cancelReason
        } else {
            holder.cancelReasonLayout.visibility = View.GONE
        }
    }

    /**
     * These ids must stay distinct; onCreateViewHolder sends any value other than the first two to
     * the other-status layout.
     */
    companion object {
        private const val TYPE_PENDING_REPAYMENT = 0
        private const val TYPE_OVERDUE = 1
        private const val TYPE_OTHER_STATUS = 2
    }

    /**
     * All four views are nullable because findViewById returns null when a layout lacks the id,
     * and binding reaches them only through safe calls, so a layout without the header still
     * binds.
     */
    open class BaseViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerView: View? = itemView.findViewById(R.id.order_header)
        var logoImage: ImageView? = itemView.findViewById(R.id.image_order_logo)
        var appNameText: TextView? = itemView.findViewById(R.id.tv_order_app_name)
        var contentView: View? = itemView.findViewById(R.id.order_content_item)
    }
}
