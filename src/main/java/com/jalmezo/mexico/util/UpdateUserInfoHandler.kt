/*
 * Success callback for the profile update. When the server's flag is true, it saves the profile
 * and posts true to commentSubmitLiveData; in super-product mode it first clears superProduct and
 * saves through LoanSuperProductStore. Otherwise it posts false.
 */
package com.jalmezo.mexico.util

import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.CustomerProfile

internal class UpdateUserInfoHandler(private val superProduct: Boolean, private val userInfo: CustomerProfile, private val vm: ProjectBaseVM) : (CommonModel) -> Unit {
    override fun invoke(it: CommonModel) {
        if (it.flag == true) {
            if (superProduct) {
                userInfo.superProduct = ""
                LoanSuperProductStore.saveUserInfo(userInfo)
            } else userInfo.saveUserInfo()

            vm.commentSubmitLiveData.setValue(true)
        } else {
            vm.commentSubmitLiveData.setValue(false)
        }
    }
}
