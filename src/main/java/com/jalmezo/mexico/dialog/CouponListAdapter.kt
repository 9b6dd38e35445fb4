/*
 * Renders each coupon row inside CouponListDialog and turns a tap on a row into a selection. The
 * adapter reads and writes the dialog's shared state: selectedPosition, the coupons list, the
 * value formatter and the expiry string. The dialog must fill these before rows bind. convert
 * paints each row from selectedPosition. onItemClick changes that position, reports the chosen
 * coupon to the dialog's listener and closes the dialog.
 */
package com.jalmezo.mexico.dialog

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.enum_.CouponValueType
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ClipboardDateUtil
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.widget.Expandable02TextView
import app.logging.AppConfig

/**
 * Holds the owning dialog so that row selection follows the dialog's selectedPosition instead of a
 * separate copy kept here.
 */
class CouponListAdapter(private val dialog: CouponListDialog) :
    BaseQuickAdapter<CouponModel, BaseViewHolder>(R.layout.item_coupon_detail) {

    private fun onItemClick(holder: BaseViewHolder, view: View) {
        EventTracker.trackEvent(
            "cupon_popup_choose",
            mapOf("use_cupon" to "1")
        )
        dialog.binding.ivDoNotSelect.isChecked = false
        // Tapping the row that is already selected only closes the dialog without calling the
        // listener again, so reselecting changes nothing for the caller.
        val newPosition = holder.layoutPosition
        if (dialog.selectedPosition == newPosition) {
            dialog.dismiss()
            return
        }
        dialog.selectedPosition = newPosition
        // getOrNull yields null when the position falls outside coupons, which is the same value
        // the do-not-select button sends to the listener.
        dialog.listener(dialog.coupons.getOrNull(newPosition))
        dialog.dismiss()
    }

    override fun convert(holder: BaseViewHolder, item: CouponModel) {
        // A usage equal to the percent value maps to formatter type "2"; every other usage,
        // including a missing one, maps to type "1", the money format.
        val couponUsage = item?.couponUsage ?: ""
        holder.setText(
            R.id.tv_worth,
            dialog.formatCouponValue(
                worth = item?.worth,
                type = if (couponUsage == CouponValueType.VALUE_PERCENT.value) {
                    "2"
                } else {
                    "1"
                }
            )
        )
        val couponTitle = item?.couponTitle ?: ""
        holder.setText(R.id.tv_title, couponTitle)
        // A missing endTime becomes 0L, so a date is still formatted and shown instead of the line
        // being left blank.
        val formattedDate =
            StringUtils.formatDateMexico(item?.endTime ?: 0L, StorageKeys.dateFormat)
        holder.setText(
            R.id.tv_expire_time,
            String.format(
                dialog.expireTime,
                ClipboardDateUtil.formatDate(formattedDate)
            )
        )
        val rlCouponBottomView =
            holder.getView<Expandable02TextView>(R.id.rl_coupon_bottom)
        rlCouponBottomView.setText(item?.couponDescription ?: "")
        val itemClickListener = View.OnClickListener { view -> onItemClick(holder, view) }
        val checkBoxView = holder.getView<CheckBox>(R.id.cb_select_status)
        // The checkbox and the backgrounds both compare selectedPosition with this row's position,
        // so a selectedPosition of -1 leaves every row unselected.
        checkBoxView.isChecked = dialog.selectedPosition == holder.layoutPosition
        // Both branches mark the selected row, but only the second attaches the click listener to
        // the center image; the checkbox gets the listener in both cases.
        if (AppConfig.isEnabled(holder.itemView.context)) {
            if (dialog.selectedPosition == holder.layoutPosition) {
                holder.setBackgroundResource(
                    R.id.rl_coupon_top,
                    R.drawable.icon_coupon_selected_top
                )
                holder.setBackgroundResource(
                    R.id.iv_coupon_center,
                    R.drawable.icon_coupon_selected_center
                )
                holder.setBackgroundResource(
                    R.id.rl_coupon_bottom,
                    R.drawable.icon_coupon_selected_bottom
                )
            } else {
                holder.setBackgroundResource(
                    R.id.rl_coupon_top,
                    R.drawable.icon_coupon_unselected_top
                )
                holder.setBackgroundResource(
                    R.id.iv_coupon_center,
                    R.drawable.icon_coupon_unselected_center
                )
                holder.setBackgroundResource(
                    R.id.rl_coupon_bottom,
                    R.drawable.icon_coupon_unselected_bottom
                )
            }
        } else {
            holder.getView<View>(R.id.rl_coupon_top).isSelected =
                dialog.selectedPosition == holder.layoutPosition
            holder.getView<View>(R.id.iv_coupon_center).setOnClickListener(itemClickListener)
        }
        checkBoxView.setOnClickListener(itemClickListener)
    }
}
