/*
 * Copies the liveness result's superProduct flag onto the profile, then submits it through
 * renewMemInfo and awaits the first response.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.LivingRiskResultResp
import kotlinx.coroutines.reactive.awaitFirst

suspend fun updateLivenessPhotoInfo(
    userInfo: CustomerProfile,
    data: LivingRiskResultResp,
    vm: ProjectBaseVM
): BaseResponse<CommonModel> {

    // Changes userInfo in place; UpdateLivenessPhotoInfoOnSuccess clears this flag again before
    // caching.
    userInfo.superProduct = if (data.superProduct) "true" else ""
    return vm.api.renewMemInfo(userInfo).awaitFirst()
}
