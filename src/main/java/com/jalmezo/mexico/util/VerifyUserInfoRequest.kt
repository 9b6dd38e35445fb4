/*
 * Validates selected profile fields with memInfoValidate and, only when the server confirms them,
 * saves the full profile with renewMemInfo. Any rejection is thrown as a BaseException instead of
 * being returned, so callers see failure as an exception.
 */
package com.jalmezo.mexico.util

import com.google.gson.Gson
import com.bridenia.basic.base.BaseException
import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.PostalInfoModel
import kotlinx.coroutines.reactive.awaitFirst
import logging.Logger

internal suspend fun ProjectBaseVM.verifyUserInfoRequest(userInfo: CustomerProfile, currentStep: String?): BaseResponse<CommonModel> {
    // The zip code comes from the cp field of the postalInfo JSON; an empty postalInfo or a
    // missing cp sends an empty string.
    val cp = if (userInfo.postalInfo.isNullOrEmpty()) "" else Gson().fromJson(userInfo.postalInfo, PostalInfoModel::class.java).cp
        ?: ""
    val response = api.memInfoValidate(sortedMapOf<String, String?>().apply {
        put("cardName", userInfo.cardName)
        put("cardNo", userInfo.cardNo)
        put("email", userInfo.mbEmail)
        put("emergencyContactPerson", userInfo.emergencyContactPerson)
        put("nss", userInfo.nss)
        put("taxNumber", userInfo.taxNumber)
        put("zipCode", cp)
    }).awaitFirst()
    val p = response.result
    if (response.isSuccess && p != null && p.validateResult == true) {
        Logger.info("ProjectBaseVM", "verify user info success")
        // currentStep replaces the stored step only when isStepNotReached approves it; a
        // non-numeric currentStep makes toInt throw NumberFormatException.
        if (!currentStep.isNullOrEmpty() && isStepNotReached(userInfo.step, currentStep.toInt()))
            userInfo.step = currentStep
        return api.renewMemInfo(userInfo).awaitFirst()
    } else {
        Logger.info("ProjectBaseVM", "verify user info fail")
        throw BaseException(response.msg ?: "", response.code)
    }
}
