/*
 * Binds one product row in ProductListDialog. The text is the item's intervalStart followed by the
 * dialog's day unit. The row whose position equals the dialog's selected index gets the main
 * colour and the pressed checkbox, and every other row gets the grey colour and the normal
 * checkbox.
 */
package com.cynetra.credito.cash.rapido.holapresto.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.AvailableProductModel

class ProductPeriodAdapter(private val dialog: ProductListDialog, context: Context) :
    BaseQuickAdapter<AvailableProductModel?, BaseViewHolder>(
        R.layout.item_product_period
    ) {
    override fun convert(holder: BaseViewHolder, item: AvailableProductModel?) {
        // For example, intervalStart 7 shows "7" followed by the unit, and a null item shows
        // "null" followed by the unit.
        holder.setText(R.id.tv_period, item?.intervalStart.toString() + dialog.dayUnitOf())
        // The check uses layoutPosition, so moving the highlight depends on the dialog calling
        // notifyDataSetChanged to rebind every row.
        if (dialog.selectedIndexOf() == holder.layoutPosition) {
            holder.setTextColor(R.id.tv_period, ContextCompat.getColor(context, R.color.color_main))
            holder.setImageResource(R.id.iv_check_status, R.drawable.checkbox_pressed)
        } else {
            holder.setTextColor(
                R.id.tv_period,
                ContextCompat.getColor(context, R.color.color_738d9b)
            )
            holder.setImageResource(R.id.iv_check_status, R.drawable.checkbox_normal)
        }
    }
}
