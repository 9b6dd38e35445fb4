/*
 * Gathers the fields of an order commit, including device, user, amount, location and a nested
 * customer profile, into a single model.
 */
package com.jalmezo.mexico.model

/**
 * Every property is a nullable var defaulting to null, so an instance can start empty and be
 * filled field by field. Amounts, period, latitude and longitude are held as strings.
 * ambushThirdKeyInfo is an untyped List<Any>.
 */
data class CommitOrderInfoModel (
    var deviceId: String? = null,
    var mid: String? = null,
    var productType: String? = null,
    var userNo: String? = null,
    var applyAmount: String? = null,
    var applyPeriod: String? = null,
    var appPackage: String? = null,
    var productName: String? = null,
    var repayment: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var sourceChannel: String? = null,
    var pushData: PushData? = null,
    var customerInfo: CustomerProfile? = null,
    var blackBox: String? = null,
    var blackBoxCreateTime: String? = null,
    var superProduct: String? = null,
    var bizId: String? = null,
    var grantcreditAmount: String? = null,
    var couponId: String? = null,
    var similarity: String?= null,
    var ambushThirdKeyInfo: List<Any>? = null
)
