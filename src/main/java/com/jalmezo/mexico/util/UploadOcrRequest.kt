/*
 * Sends an OCR result to uploadLiving as a map of type, the saved user's custId, the raw response
 * body and a need_target_data flag. It then suspends until the first response arrives.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.CommonModel
import kotlinx.coroutines.reactive.awaitFirst

// ── API Request / Response Helpers ──

internal suspend fun ProjectBaseVM.uploadOcrRequest(type: String, result: String, superProduct: Boolean): BaseResponse<CommonModel> {
    return api.uploadLiving(createLinkedStringMap().apply {
        put("type", type)
        put("custId", UserSession.getUserInfo().custId ?: "")
        put("respBody", result)
        put("need_target_data", if (superProduct) "true" else "")
    }).awaitFirst()
}
