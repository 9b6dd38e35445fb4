/*
 * Derives the list of extra items the profile already holds from each profile that
 * userInfoLiveData emits. The mapping runs only while the result is observed.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.jalmezo.mexico.util.ProjectBaseVM

/**
 * "Me" page: the profile (queryUser, userInfoLiveData) and the fund account come from
 * ProjectBaseVM; fileNamesLiveData lists the extra profile items the loaded profile already holds,
 * under the codes the pages save them with: "10" e-mail, "11" work photo, "12" Facebook.
 */
class MyVM(application: Application) : ProjectBaseVM(application) {

    val fileNamesLiveData: LiveData<ArrayList<String>> = userInfoLiveData.map { userInfo ->
        arrayListOf<String>().apply {
            // The order is fixed. A profile with an e-mail and a Facebook link but no work photo
            // gives ["10", "12"]; a null or empty value counts as missing.
            if (!userInfo.certEmail.isNullOrEmpty()) add("10")
            if (!userInfo.jobImg.isNullOrEmpty()) add("11")
            if (!userInfo.facebookUrl.isNullOrEmpty()) add("12")
        }
    }
}
