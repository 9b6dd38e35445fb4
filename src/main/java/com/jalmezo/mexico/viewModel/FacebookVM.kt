package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalmezo.mexico.util.ProjectBaseVM

class FacebookVM(application: Application) : ProjectBaseVM(application) {
    /**
     * Nothing in this class sets this value.
     */
    val facebookBound = MutableLiveData<Boolean>()
}
