/*
 * Shows a bottom sheet of coupons where the user either picks one or declines, and reports the
 * result through the constructor's listener. A caller fills it with updateCoupons, which copies
 * the list, resizes the window for the coupon count and hands the list and starting selection to
 * the adapter. While binding rows, the adapter reads back coupons, selectedPosition, expireTime
 * and formatCouponValue, and it sets selectedPosition on a tap. The listener receives the chosen
 * coupon, or null from the do-not-select button.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridenia.basic.extension.getScreenHeight
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.DialogCouponListBinding
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.formatMoney

class CouponListDialog(
    context: Context,
    val listener: (CouponModel?) -> Unit
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {
    /**
     * Lazy, so the adapter and callers can reach the views before onCreate; setContentView later
     * attaches this same inflated root.
     */
    val binding: DialogCouponListBinding by lazy {
        DialogCouponListBinding.inflate(layoutInflater)
    }

    val expireTime: String by lazy {
        context.resources.getString(R.string.text_coupon_expire_time)
    }

    val couponValueText: String by lazy {
        context.resources.getString(R.string.text_coupon_money)
    }

    val coupons = arrayListOf<CouponModel>()
    /**
     * -1 means no row is selected; the adapter compares this value with each row's position.
     */
    var selectedPosition = -1

    val adapter: CouponListAdapter by lazy {
        CouponListAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        adjustWindow()
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.ivDoNotSelect.setOnClickListener(::onDoNotSelectClick)
        binding.rlCouponList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CouponListDialog.adapter
        }
    }

    private fun adjustWindow() {
        window?.run {
            attributes?.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // With up to two coupons the sheet wraps its content; from three on it is fixed at
                // 80% of screen height, so a 2000 px screen gives 1600 px.
                height = when (coupons.size) {
                    in 0..2 -> ViewGroup.LayoutParams.WRAP_CONTENT
                    else -> (getScreenHeight(context) * 0.8).toInt()
                }
            }
            // Assigning the attributes back is what hands the changed width and height to the
            // window.
            attributes = attributes
            setGravity(Gravity.BOTTOM)
        }
    }

    private fun onCloseClick(view: View) {
        EventTracker.trackEvent("cupon_popup_close")
        dismiss()
    }

    private fun onDoNotSelectClick(view: View) {
        EventTracker.trackEvent(
            "cupon_popup_choose",
            mapOf("use_cupon" to "0")
        )
        // Null tells the listener that the user chose no coupon.
        listener(null)
        dismiss()
    }

    // type "1": money amount, type "2": percentage
    fun formatCouponValue(worth: String?, type: String?): CharSequence {
        // The result is empty when worth is null or empty, when type is anything other than "1" or
        // "2", or when the formatted text itself is empty.
        var worthCharSequence: CharSequence = ""
        if (worth.isNullOrEmpty()) {
            return worthCharSequence
        }
        when (type) {
            "1" -> {
                // Money case: worth goes through formatMoney and "$" is passed as the first format
                // argument; the span enlarges only the first character of the result to 18 dp.
                val formatString = String.format(couponValueText, "$", formatMoney(worth, false), "")
                if (formatString.isEmpty()) {
                    return worthCharSequence
                }
                val stringBuilder = SpannableString(formatString).apply {
                    val index = 1
                    setSpan(
                        AbsoluteSizeSpan(18, true),
                        0,
                        index,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                worthCharSequence = stringBuilder
            }

            "2" -> {
                // Percent case: worth is inserted unchanged with "%" as the third argument, and
                // the span enlarges the last character instead of the first.
                val formatString = String.format(couponValueText, "", worth, "%")
                if (formatString.isEmpty()) {
                    return worthCharSequence
                }
                val stringBuilder = SpannableString(formatString).apply {
                    setSpan(
                        AbsoluteSizeSpan(18, true),
                        length - 1,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                worthCharSequence = stringBuilder
            }
        }
        return worthCharSequence
    }

    fun updateCoupons(data: List<CouponModel>, lastPosition: Int) {
        // Logged on every refill, before the list is replaced; the flag depends only on whether
        // lastPosition is -1.
        EventTracker.trackEvent(
            "cupon_popup_view",
            mapOf("cupon_available" to if (lastPosition == -1) "0" else "1")
        )
        coupons.clear()
        coupons.addAll(data)
        // Runs after the list is replaced so that the height rule counts the new coupons.
        adjustWindow()
        // Set before setNewData so the rows bound by that call already show the previous choice.
        selectedPosition = lastPosition
        adapter.setNewData(coupons)
    }
}
