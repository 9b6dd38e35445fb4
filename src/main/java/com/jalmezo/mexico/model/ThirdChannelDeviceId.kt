/*
 * Holds advertiserId, type and utmContent, each nullable and defaulting to empty.
 */
package com.jalmezo.mexico.model

data class ThirdChannelDeviceId(
    var advertiserId: String? = "",
    var type: String? = "",
    var utmContent: String? = ""
)
