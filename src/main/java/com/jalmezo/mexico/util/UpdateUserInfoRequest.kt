/*
 * Sets the profile's superProduct to "true" or empty from the flag, which changes the caller's
 * object. It then suspends for the first item of the renewMemInfo stream.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.CustomerProfile
import kotlinx.coroutines.reactive.awaitFirst

// ── API Request / Response Helpers ──

internal suspend fun ProjectBaseVM.updateUserInfoRequest(userInfo: CustomerProfile, superProduct: Boolean): BaseResponse<CommonModel> {
    userInfo.superProduct = if (superProduct) "true" else ""
    return api.renewMemInfo(userInfo).awaitFirst()
}
