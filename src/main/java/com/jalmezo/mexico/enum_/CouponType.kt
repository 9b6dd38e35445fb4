/*
 * Maps each coupon kind to the code string the backend uses for it, readable as either code or
 * value.
 */
package com.jalmezo.mexico.enum_

/**
 * Coupon kinds; code is the couponTypeCode the backend gives each coupon and takes in typeCodeList.
 * value is the same code, under the name the confirm pages read it by.
 */
enum class CouponType(val code: String, private val description: String) {

    /**
     * 提额券
     */
    INCREASE_COUPON("INCREASE_COUPON", "raises the loan amount"),

    /**
     * 还款减免券
     */
    REPAY_DISCOUNT_COUPON("REPAY_DISCOUNT_COUPON", "discount on repayment"),

    /**
     * 减息券
     */
    RATE_DEDUCTION_COUPON("RATE_DEDUCTION_COUPON", "lowers the interest");

    /**
     * An alias of code: both always return the same string, so either can be compared with a
     * coupon's couponTypeCode.
     */
    val value: String
        get() = code
}
