/*
 * Marks a created order with the superProduct flag, publishes it via bindBankCardLiveData, and
 * tracks application success only when bizId is non-blank.
 */
package com.jalmezo.mexico.util

import com.jalmezo.mexico.model.OrderResultModel
import com.jalmezo.mexico.third.EventTracker

internal class OrderCreatedHandler(private val superProduct: Boolean,
                                   private val vm: ProjectBaseVM) : (OrderResultModel) -> Unit {
    override fun invoke(it: OrderResultModel) {
        it.superProduct = superProduct
        vm.bindBankCardLiveData.value = it
        if (!it.bizId.isNullOrBlank()) {
            EventTracker.trackStatusEvent("application", "success", mutableMapOf<String, Any>("biz_id" to it.bizId.orEmpty()))
            // The loan-market event needs both a non-blank bizId and superProduct. It reports
            // LoanSuperProductStore's package name.
            if (superProduct) {
                EventTracker.trackEvent("loan_market_apply_success", mapOf("target_package" to "${LoanSuperProductStore.loanSuperProduct.packageName}"))
            }
        }
    }
}
