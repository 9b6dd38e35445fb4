/*
 * Lists coupon states keyed by a numeric status string, each with a display label.
 */
package com.jalmezo.mexico.enum_

/**
 * 优惠券状态枚举
 */
enum class CouponStatus(val status: String, val text: String, private val description: String) {

    /**
     * 优惠券可用
     */
    STATUS_AVAILABLE("1","", "可用"),

    /**
     * 优惠券已使用
     */
    STATUS_USED("2","Usado", "已使用"),

    /**
     * 优惠券已废弃
     */
    STATUS_OBSOLETE("3","", "已作废"),

    /**
     * 优惠券已过期
     */
    STATUS_EXPIRED("4","Expirado", "已过期"),

    /**
     * 优惠券使用中
     */
    STATUS_IN_USE("5","En uso", "使用中"),

    /**
     * 优惠券待生效
     */
    STATUS_BE_EFFECTIVE("9","en espera", "be effective");

    companion object {
        /**
         * Returns the text of the first entry whose status matches; a null or unknown status gives
         * an empty string, as do statuses 1 and 3, which have no label.
         */
        fun getTextByStatus(status: String?): String {
            val couponStatus = entries.find { it.status == status }
            return couponStatus?.text ?: ""
        }
    }
}
