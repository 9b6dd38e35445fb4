/*
 * Holds a liveness result; every field except superProduct (default false) must be supplied.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

data class LivingRiskResultResp(
    var liveness: Boolean?,
    var livingUsedCount: String?,
    var livePhotoId: String?,
    var superProduct: Boolean = false
): Serializable
