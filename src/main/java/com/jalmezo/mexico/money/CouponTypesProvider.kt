/*
 * Returns the codes of three coupon types (increase, repay discount and rate deduction) as a new
 * list, in that order, on each call.
 */
package com.jalmezo.mexico.money

import com.jalmezo.mexico.enum_.CouponType

internal object CouponTypesProvider : () -> List<String> {
    override fun invoke(): List<String> {
        return listOf(
            CouponType.INCREASE_COUPON.code,
            CouponType.REPAY_DISCOUNT_COUPON.code,
            CouponType.RATE_DEDUCTION_COUPON.code,
        )
    }
}
