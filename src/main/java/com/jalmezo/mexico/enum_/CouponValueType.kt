package com.jalmezo.mexico.enum_

/**
 * How a coupon's worth is read (CouponModel.couponUsage); any other usage is a fixed amount.
 */
enum class CouponValueType(val value: String, private val description: String) {

    /**
     * worth is a percentage, e.g. 20 for 20%
     */
    VALUE_PERCENT("PERCENT", "worth is a percentage");
}
