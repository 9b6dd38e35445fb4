/*
 * Holds one coupon's data, with worth kept as text and both times kept as Long.
 */
package com.jalmezo.mexico.model

/**
 * No property has a default, so every constructor call must pass all twelve values, even when they
 * are null.
 */
data class CouponModel(
    var id : String?,
    var worth : String?,
    var startTime : Long?,
    var endTime : Long?,
    var status : String?,
    var couponDescription : String?,
    var couponName : String?,
    var couponRule : String?,
    var couponTitle :String?,
    var couponTypeCode: String?,
    var couponTypeName: String?,
    var couponUsage : String?,
)
