/*
 * A coupon dialog in the bottom-sheet style. bind stores the coupon, the source and the
 * loan-prompt flag and fills the views, and the three click handlers read those stored values
 * later. Each handler dismisses first and then calls the listener, so the listener always runs
 * with the dialog already closed. Only the use button sends a tracking event.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.DialogHomeCouponBinding
import com.jalmezo.mexico.enum_.CouponValueType
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ClipboardDateUtil
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.formatMoney
import com.jalmezo.mexico.util.setOnSingleClickListener

/**
 * The home page's coupon prompt: a loan coupon (increase or rate deduction) or a repayment
 * coupon. "Use now" reports type 1 and "leave" or close type 0 to the listener, with whether it
 * was the loan-coupon prompt and the coupon shown.
 */
class HomeCouponDialog(
    context: Context,
    private val listener: (isAvailableDialog: Boolean, type: Int, coupon: CouponModel?) -> Unit
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle) {

    /**
     * Inflated on first access without locking. Calling bind before show is fine, because reading
     * the binding creates the views that onCreate then sets as content.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { DialogHomeCouponBinding.inflate(layoutInflater) }

    /**
     * Defaults until bind runs: not the loan prompt, no coupon and an empty source.
     */
    private var isIncreaseDialog = false
    private var coupon: CouponModel? = null
    private var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.btnConfirmCoupon.setOnSingleClickListener {
            // A missing coupon id is tracked as an empty string.
            EventTracker.trackEvent("home_coupon_dialog_use", mapOf("source" to source, "id" to coupon?.id.orEmpty()))
            dismiss()
            listener(isIncreaseDialog, TYPE_USE, coupon)
        }
        binding.tvLeave.setOnClickListener {
            // Leave and close behave the same way: both report TYPE_LEAVE, and neither is tracked.
            dismiss()
            listener(isIncreaseDialog, TYPE_LEAVE, coupon)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            listener(isIncreaseDialog, TYPE_LEAVE, coupon)
        }
    }

    /**
     * Fills the prompt with [couponModel]: a percent coupon shows its worth with "%", any other
     * an amount; the expiry is the coupon's end time.
     */
    fun bind(isIncrease: Boolean, couponModel: CouponModel, source: String) {
        isIncreaseDialog = isIncrease
        coupon = couponModel
        this.source = source
        val worth = couponModel.worth ?: ""
        // For a percent coupon with worth 15 the text is 15%; for any other usage the worth goes
        // through formatMoney. A missing worth becomes an empty string before either branch.
        binding.tvCouponWorth.text = if (couponModel.couponUsage == CouponValueType.VALUE_PERCENT.value) {
            "$worth%"
        } else {
            formatMoney(worth)
        }
        // The title falls back to the coupon name, then to empty text.
        binding.textCouponTitle.text = couponModel.couponTitle ?: couponModel.couponName ?: ""
        binding.tvCouponDes.text = couponModel.couponDescription ?: ""
        // A missing end time is formatted from 0L, the epoch, rather than left blank.
        val endDate = StringUtils.formatDateMexico(couponModel.endTime ?: 0L, StorageKeys.dateFormat)
        binding.tvExpireDate.text = String.format(
            context.getString(R.string.text_coupon_expire_time),
            ClipboardDateUtil.formatDate(endDate)
        )
    }

    companion object {
        /**
         * These are the values passed as the listener's type argument.
         */
        const val TYPE_LEAVE = 0
        const val TYPE_USE = 1
    }
}
