package com.jalmezo.mexico.model

/**
 * The push message a page was opened from (the extras PushHandler reads), sent along with an order.
 */
data class PushData(
    var actionType: String? = null,
    var action: String? = null,
    var eventCode: String? = null
)
