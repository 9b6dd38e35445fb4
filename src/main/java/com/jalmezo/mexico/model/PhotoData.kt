package com.jalmezo.mexico.model

/**
 * 图像
 */
data class PhotoData(
    //id背面地址
    var idBack: String? = null,
    //id正面地址
    var idFront: String? = null,
    var idHand: String? = null,
    //工作证明
    var officeSiteProve: List<String>? = null,
    var selfie: String? = null,
    var live: String? = null,

    )
