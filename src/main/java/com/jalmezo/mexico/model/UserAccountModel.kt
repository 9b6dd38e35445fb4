/*
 * Holds six nullable account strings; balance is text, so arithmetic needs parsing.
 */
package com.jalmezo.mexico.model

data class UserAccountModel(
    var balance: String?,
    var currency: String?,
    var customerId: String?,
    var state: String?,
    var tenantId: String?,
    var type: String?
)
