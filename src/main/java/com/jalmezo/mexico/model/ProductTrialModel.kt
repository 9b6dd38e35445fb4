/*
 * Holds one loan product trial's rate, amounts, fees, term and repayment plan. Amounts are kept as
 * text, and shouldTime is the only numeric field: a Long that defaults to 0.
 */
package com.jalmezo.mexico.model

/**
 * Being a data class, equals, hashCode and copy cover all fifteen constructor properties, and copy
 * shares the same repaymentList instance.
 */
data class ProductTrialModel(
    var finePayDay: String? = "",            // 罚款日期
    var fineScale: String? = "",             // 罚款规模
    var rate: String ? = "",                 // 利率
    var payAmount: String ?= "",             // 预付金额
    var prePayAmount: String ?= "",          // 应还金额（最终金额）
    var shouldTime: Long? = 0L,                 // 还款日期
    var totalAmount: String ?= "",           // 借款金额
    var serviceFee: String ?= "",            // 服务费
    var preServiceFee: String ?= "",         // 产品服务费
    var totalFee: String ?= "",              // 月费（产品月费）
    var totalInsterst: String ?= "",         // 费用合计
    var interestTime: String ?= "",          // 借款期限（借款天数）
    var repaymentList: ArrayList<RepaymentBean>? = null,   // 还款计划
    var serviceRealFee: String ?= "",        // 服务费（因为现金贷有添保金额 所以产品服务费和服务费和月费是不一样的）
    var serviceFeeTaxFee: String ?= "",      // 服务费的税额
) {
    /**
     * Lists every property in declaration order, and repaymentList prints through its elements'
     * own toString or as null when unset.
     */
    override fun toString(): String {
        return "ProductTrialModel(finePayDay=$finePayDay, fineScale=$fineScale, rate=$rate, payAmount=$payAmount, prePayAmount=$prePayAmount, shouldTime=$shouldTime, totalAmount=$totalAmount, serviceFee=$serviceFee, preServiceFee=$preServiceFee, totalFee=$totalFee, totalInsterst=$totalInsterst, interestTime=$interestTime, repaymentList=$repaymentList, serviceRealFee=$serviceRealFee, serviceFeeTaxFee=$serviceFeeTaxFee)"
    }
}
