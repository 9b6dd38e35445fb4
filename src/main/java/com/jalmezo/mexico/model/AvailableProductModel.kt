/*
 * Carries one product's credit, limit, interval and quota fields; every parameter has a default,
 * so it builds with no arguments.
 */
package com.jalmezo.mexico.model

/**
 * Defaults are empty strings or zero; quotaList and grantcreditRatio start null, loanQuotaList
 * empty.
 */
data class AvailableProductModel(
    var frontDisplay: Int? = 0,
    var grantcreditAmount: String? = "",
    var creditEnhancementAmount: String? = "",
    var intervalStart: Int? = 0,
    var intervalType: String? = "",
    var limitInterval: String? = "",
    var limitMax: String? = "",
    var limitMin: String? = "",
    var pid: String? = "",
    var productName: String? = "",
    var productType: Int? = 0,
    var quotaInfos: String? = "",
    var quotaList: List<Int>? = null,
    var remark: String? = "",
    var state: String? = "",
    var did: String? = "",
    var paidType: Int? = 0,
    var grantcreditRatio: String? = null,
    val loanQuotaList: List<String> = mutableListOf()
)
