/*
 * Groups product, order, liveness and account data into one Serializable object; only step,
 * productDueList and userComment have defaults.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

data class LoanMainModel(
    var mid: Long?,
    var clientId: String?,
    var productList: ProductsModel?,
    var productDidInfo: ProductDetailBean?,
    var creditOrderList: OrderModel?,
    var step: String? = null,
    var productDueList: List<Any>? = null,
    var livingInfo: LivenessDetectionStatusModel?,
    var userComment: Boolean? = false,
    var doubleLoan: String?,
    var accountStatus: String?
): Serializable
