/*
 * Requests a liveness score through api.getLivingScore and suspends until its first emitted
 * response.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.LivenessDetectionStatusModel
import kotlinx.coroutines.reactive.awaitFirst

suspend fun ProjectBaseVM.queryLivenessDetectionScore(
    livenessId: String,
    livePhotoId: String,
    superProduct: Boolean
): BaseResponse<LivenessDetectionStatusModel> {
    return api.getLivingScore(createLinkedStringMap().apply {
        put("livenessId", livenessId)
        // A null custId from UserSession is sent as an empty string.
        put("custId", UserSession.getUserInfo().custId ?: "")
        put("selfPhotoId", livePhotoId)
        // Here superProduct sets need_target_data, as "true" or empty.
        put("need_target_data", if (superProduct) "true" else "")
    }).awaitFirst()
}
