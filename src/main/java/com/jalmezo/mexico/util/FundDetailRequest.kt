/*
 * Requests one page of fund detail records and suspends until getFundDetail emits its first paged
 * result.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.PageResult
import kotlinx.coroutines.reactive.awaitFirst

suspend fun ProjectBaseVM.fetchFundDetail(current: Int): BaseResponse<PageResult> {
    val params = createLinkedStringMap()
    // The caller's page number is sent as-is, and the page size is always "10".
    params["current"] = current.toString()
    params["size"] = "10"
    return mApi.getFundDetail(params).awaitFirst()
}
