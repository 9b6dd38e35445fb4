/*
 * Holds one repayment plan entry as nullable strings: the amounts due (total, capital, interest
 * and fine, with real and tax parts) beside the amounts actually paid, and it is
 * Java-serializable.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

/**
 * Amount fields default to an empty string, while couponAmount, lid, shouldTime and state default
 * to null, so readers must handle both cases.
 */
data class RepaymentPlanModel(
    var couponAmount:String? = null,
    var lid:String? = null,    //注册id,
    var shouldTime:String? = null,
    var state:String? = null,
    var shouldTotalAmount:String? = "",    //应还总额,
    var shouldCapital:String? = "",    //应还本金,
    var shouldInterest:String? = "",    //应还利息,
    var interestRealAmount:String? = "",    //实际金额,
    var interestTaxAmount:String? = "",    //利息增值税,
    var shouldFine:String? = "",    //应还罚息,
    var shouldFineRealAmount:String? = "",    //罚息真实费用,
    var shouldFineTaxAmount:String? = "",    //罚息增值税,
    var indexs:String? = "",
    var factTotalAmount:String? = "",    //实际总额,
    var factTime:String? = "",
    var factCapital:String? = "",    //实际本金,
    var factInterest:String? = "",    //实际利息,
    var factFine:String? = ""       //实际罚息
):Serializable{
}
