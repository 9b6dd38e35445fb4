/*
 * Fetches living risk info for a riskType through api.getRiskLivingInfo, suspending until the
 * first emission; superProduct is sent as "true" or as an empty string.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.LivingRiskResultResp
import kotlinx.coroutines.reactive.awaitFirst

suspend fun ProjectBaseVM.queryLivingRiskInfo(
    riskType: String,
    superProduct: Boolean
): BaseResponse<LivingRiskResultResp> {
    return api.getRiskLivingInfo(createLinkedStringMap().apply {
        put("riskType", riskType)
        put("superProduct", if (superProduct) "true" else "")
    }).awaitFirst()
}
