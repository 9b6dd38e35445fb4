/*
 * Holds a nullable secret key, ambush type and third-party device id.
 */
package com.jalmezo.mexico.model

data class AmbushThirdKeyInfoModel(
    var secretKey: String?,
    var ambushType: String?,
    var thirdDevId: String?
)
