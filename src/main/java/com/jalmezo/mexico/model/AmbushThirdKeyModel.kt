/*
 * Carries a key plus identifiers; only thirdDevId must be non-null.
 */
package com.jalmezo.mexico.model

data class AmbushThirdKeyModel(
    var secretKey: String?,
    var ambushType: String?,
    var thirdDevId: String,
    var appId: String?,
)
