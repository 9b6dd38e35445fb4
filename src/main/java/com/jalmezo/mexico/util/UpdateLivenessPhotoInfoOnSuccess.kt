/*
 * Runs after a profile update: when the response flag is true, it caches the profile in one of two
 * stores and publishes the liveness result to the view model.
 */
package com.jalmezo.mexico.util

import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.LivingRiskResultResp

class UpdateLivenessPhotoInfoOnSuccess(
    private val data: LivingRiskResultResp,
    private val userInfo: CustomerProfile,
    private val vm: ProjectBaseVM
) :
    (CommonModel) -> Unit {

    override fun invoke(it: CommonModel) {
        // A false or null flag skips both caching and the LiveData update.
        if (it.flag == true) {

            // 缓存用户信息
            if (data.superProduct) {
                userInfo.superProduct = ""
                LoanSuperProductStore.saveUserInfo(userInfo)
            } else {
                UserSession.saveUserInfo(userInfo)
            }

            vm.livingRiskLiveData.setValue(data)
        }

    }
}
