/*
 * Mutable product-detail holder pairing scalar loan fields with nested product, risk-level and
 * trial models, whose text form covers only the scalar fields.
 */
package com.jalmezo.mexico.model

/**
 *    产品详情
 */
class ProductDetailBean {

    var did: String? = null  //贷款Id
    var intervalClose: Int = 0
    var intervalStart: Int = 0
    var intervalType: Int = 0     // 时间间隔类型
    var paidType: Int = 0         //支付方式
    var state: Int? = null
    var isCheck: Boolean = false  //默认不选中
    var loanAmount: String? = null    //所选借款金额

    var productsModel: ProductsModel? = null
    var riskLevelModel: RiskLevelModel? = null
    var productDueFeeList: List<Any>? = null
    var trial: ProductTrialModel? = null
    override fun toString(): String {
        // loanAmount, productDueFeeList and the nested models are left out of the string, and
        // state prints null until it is set.
        return "ProdectDetailBean{" +
                "did='" + did + '\''.toString() +
                ", intervalClose=" + intervalClose +
                ", intervalStart=" + intervalStart +
                ", intervalType=" + intervalType +
                ", paidType=" + paidType +
                ", state=" + state +
                ", isCheck=" + isCheck +
                '}'.toString()
    }
}
