/*
 * Requests bank cards with a single superProduct flag and suspends until queryBankCards emits its
 * first response.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.BankCardModel
import kotlinx.coroutines.reactive.awaitFirst

/**
 *  获取银行卡列表
 */
suspend fun ProjectBaseVM.fetchBankCards(superProduct: Boolean): BaseResponse<List<BankCardModel>> {
    val params = createLinkedStringMap()
    // False is sent as an empty string, not as "false".
    params["superProduct"] = if (superProduct) "true" else ""
    return mApi.queryBankCards(params).awaitFirst()
}
