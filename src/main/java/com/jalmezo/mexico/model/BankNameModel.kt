/*
 * Pairs a bank name with its id; either may be null.
 */
package com.jalmezo.mexico.model

data class BankNameModel(
    var bankName: String?,
    var bankId: String?
)
