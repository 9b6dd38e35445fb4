/*
 * Suspends until api.getOriginProduct emits its first response, sending superProduct in a linked
 * string map as "true" or as an empty string.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.LoanMainModel
import kotlinx.coroutines.reactive.awaitFirst

suspend fun ProjectBaseVM.queryLastOrderStatus(superProduct: Boolean): BaseResponse<LoanMainModel> {
    return api.getOriginProduct(createLinkedStringMap().apply {
        put("superProduct", if (superProduct) "true" else "")
    }).awaitFirst()
}
