/*
 * Holds liveness status, ids and similarity outcome as nullable strings, without defaults.
 */
package com.jalmezo.mexico.model

data class LivenessDetectionStatusModel(
    var livingStatus: String?,
    var livenessId: String?,
    var livePhotoId: String?,
    var similarityPass: String?
)
