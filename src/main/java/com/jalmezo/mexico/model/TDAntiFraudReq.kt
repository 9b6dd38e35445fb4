package com.jalmezo.mexico.model

import androidx.annotation.Keep

/**
 * @Description    反欺诈请求的数据类
 */
@Keep
data class TDAntiFraudReq(
    var mid: String? = "",
    var custId: String? = "",
    var eventId: String? = "",
    var bizId: String? = "",
    var blackBox: String? = "",
    var frontImage: String? = "",
    var liveImage: String? = "",
    var countryCode: String? = "MX",
    var superProduct: String? = null
)
