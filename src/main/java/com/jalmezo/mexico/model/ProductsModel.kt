package com.jalmezo.mexico.model

/**
 * Only state has a default (-1), so every other field must be supplied on construction; amounts
 * and the interval are kept as strings.
 */
data class ProductsModel (
    var frontDisplay: Int, //是否展示该产品
    var limitInterval: String, //贷款周期
    var limitMax: String,     //最大额度
    var limitMin: String,     //最小额度
    var pid: String,         //产品id
    var productName: String, //产品名称
    var productType: String, //产品类型
    var remark: String,
    var state: Int =-1
)
