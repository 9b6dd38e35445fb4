package com.jalmezo.mexico.model

/**
 * Result of /api/customer/queryUserStatus: both flags are nullable, so a missing field reads as null.
 */
data class QueryUserStatusResp(
    var result: Boolean? = null,
    var isWhiteList: Boolean? = null
)
