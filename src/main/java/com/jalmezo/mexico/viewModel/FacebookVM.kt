package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.util.ProjectBaseVM

class FacebookVM(application: Application) : ProjectBaseVM(application) {
    /**
     * Nothing in this class sets this value.
     */
    val facebookBound = MutableLiveData<Boolean>()

    /**
     * Checks and saves the profile holding the new Facebook URL; commentSubmitLiveData tells
     * whether it was saved. The step is left as it is.
     */
    fun submitFacebookUrl(activity: BaseActivity, userInfo: CustomerProfile) {
        verifyAndUpdateUserInfo(activity, userInfo, null)
    }
}
