/*
 * Sends the given bank code as the single request parameter to queryBankByCode and suspends until
 * the first response arrives.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.BankNameModel
import kotlinx.coroutines.reactive.awaitFirst

suspend fun ProjectBaseVM.fetchBankByCode(bankCode: String): BaseResponse<BankNameModel> {
    val params = createLinkedStringMap()
    params["bankCode"] = bankCode
    return mApi.queryBankByCode(params).awaitFirst()
}
