package com.jalmezo.mexico.model

import java.io.Serializable

/**
 * 活动实体类
 */
data class ActivityDataModel(
    var activityArea: String? = "",
    var activityContent: String? = "",
    var activityType: String? = "",
    var activityName: String? = "",
    var id: String? = "",
    var imgUrl: String? = "",
    var linkAddr: String? = "",
    var linkType: String? = "",
    var activityCode: String? = "",
    var flag: Boolean? = false,
    var isLoanMarket: Boolean? = false
) : Serializable
