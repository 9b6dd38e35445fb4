package com.jalmezo.mexico.enum_

/**
 * The retain dialogs whose showing is logged through /api/comment/queryLog and saveLog; value is
 * the `type` sent.
 */
enum class CommentDialogType(val value: String, private val description: String) {

    /**
     * 确认借款页挽留弹窗
     */
    CONFIRM_ORDER_PAGE_RETAIN_DIALOG("CONFIRM_ORDER_PAGE_RETAIN_DIALOG", "retain dialog of the confirm order page"),

    /**
     * 确认借款页优惠券挽留弹窗
     */
    ORDER_PAGE_COUPON_RETAIN_DIALOG("ORDER_PAGE_COUPON_RETAIN_DIALOG", "coupon retain dialog of the confirm order page");
}
