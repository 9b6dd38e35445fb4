/*
 * Holds one repayment entry's amounts as strings and its due time as a Long.
 */
package com.jalmezo.mexico.model

/**
 * Each property defaults to empty text or 0L, so an entry can be built with no arguments.
 */
data class RepaymentBean(
    var indexs:String? = "",
    var shouldTotalAmount:String? = "",
    var shouldCapital:String? = "",
    var shouldInterest:String? = "",
    var interestRealFee:String? = "",
    var interestFeeTaxFee:String? = "",
    var shouldOtherTotalFee:String? = "",
    var shouldTime:Long? = 0L
)
