/*
 * Callback for a validation result that keeps the profile and view model it was built with; on
 * success it saves that profile to UserSession, then sets the liveness flag true, otherwise it
 * sets the flag false.
 */
package com.jalmezo.mexico.util

import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.CustomerProfile

internal class MemInfoValidateHandler(
    private val userInfo: CustomerProfile,
    private val viewModel: ProjectBaseVM
) : (CommonModel) -> Unit {
    override fun invoke(it: CommonModel) {
        // Only an explicit true passes; false or null set the flag false without saving anything.
        if (it.validateResult == true) {
            UserSession.saveUserInfo(userInfo)
            viewModel.livenessLiveData.setValue(true)
        } else {
            viewModel.livenessLiveData.setValue(false)
        }
    }
}
