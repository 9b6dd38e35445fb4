/*
 * Sends productType and custId to the admission-check endpoint and suspends until the response
 * arrives.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.CommonModel
import kotlinx.coroutines.reactive.awaitFirst

internal suspend fun ProjectBaseVM.checkAdmissionRequest(productType: String,
                                                         custId: String,
                                                         showFreezing: Boolean): BaseResponse<CommonModel> {
    val params = createLinkedStringMap()
    params.put("productType", productType)
    params.put("custId", custId)

    setReady(showFreezing)

    // awaitFirst returns the first emitted response. If the publisher fails or completes empty,
    // this suspend call throws.
    return api.admittanceSubmit(params).awaitFirst()
}
