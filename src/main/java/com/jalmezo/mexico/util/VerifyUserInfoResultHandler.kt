/*
 * Success callback after verification and save. It logs, then saves the profile locally and posts
 * true to commentSubmitLiveData when the flag is true, or posts false otherwise.
 */
package com.jalmezo.mexico.util

import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.CustomerProfile
import logging.Logger

internal class VerifyUserInfoResultHandler(private val userInfo: CustomerProfile, private val vm: ProjectBaseVM) : (CommonModel) -> Unit {
    override fun invoke(it: CommonModel) {
        Logger.info("ProjectBaseVM", "update user info success")
        if (it.flag == true) {
            userInfo.saveUserInfo()
            vm.commentSubmitLiveData.setValue(true)
        } else {
            vm.commentSubmitLiveData.setValue(false)
        }
    }
}
