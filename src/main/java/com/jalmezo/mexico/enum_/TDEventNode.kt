package com.jalmezo.mexico.enum_

/**
 * Anti-fraud (TD) event points; code is sent as TDAntiFraudReq.eventId.
 */
enum class TDEventNode(val code: String, private val description: String) {

    /**
     * 活体认证通过
     */
    IDV("idv", "identity verified by liveness"),

    /**
     * 确认借款、放款
     */
    DISBURSE("disburse", "loan confirmed for disbursement");
}
