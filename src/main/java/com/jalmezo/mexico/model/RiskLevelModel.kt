package com.jalmezo.mexico.model

/**
 *    风险评级
 */
data class RiskLevelModel constructor(

    var riskLevel:String?, //风险评级
    var grantAmount:String?,//授予额度
    var productDay:String?, //支持期限
    var grantScore:String?, //授权分数

    var productLevel:String? //产品
)
