/*
 * Carries the fields a user confirms for a loan order: amount, period, product, credit amount,
 * business id, loan purpose, risk level, bank card, raise-credit coupon, coupon list, enhancement
 * amount and superProduct.
 */
package com.jalmezo.mexico.model

/**
 * Every property has a default, so it can be built with no arguments; text fields start as empty
 * strings, while couponIds and superProduct start as null.
 */
data class UserConfirmOrderRequest(
        var applyAmount: String? = "",      //申请金额
        var applyPeriod: String? = "",      //申请期限
        var productName: String? = "",      //产品名称
        var productType: String? = "",      //产品类型
        var grantcreditAmount: String? = "",    //授信额度
        var bizId: String? = "",            //业务id
        var loanPurpose: String? = "",      //借款用途
        var riskLevel: String? = "",        //用户风险等级
        var bankName: String? = "",         //银行卡名称
        var cardNo: String? = "",           //卡号
        var bankId: String? = "",           //银行卡id
        var raiseCreditCouponId: String? = "",  //提额券的id
        var couponIds: List<String>? = null,           //优惠券ID
        var creditEnhancementAmount: String? = "",    //提额金额
        var superProduct: String? = null
) {
        /**
         * Joins all fifteen properties into one line under the label UserConfirmOrderReq.
         */
        override fun toString(): String {
                return "UserConfirmOrderReq(applyAmount=$applyAmount, applyPeriod=$applyPeriod, productName=$productName, " +
                        "productType=$productType, grantcreditAmount=$grantcreditAmount, bizId=$bizId, loanPurpose=$loanPurpose, " +
                        "riskLevel=$riskLevel, bankName=$bankName, cardNo=$cardNo, bankId=$bankId, raiseCreditCouponId=$raiseCreditCouponId, " +
                        "couponIds=$couponIds, creditEnhancementAmount=$creditEnhancementAmount, superProduct=$superProduct)"
        }
}
