/*
 * Exposes a LiveData of profession status entries, typed as Any, for pages to observe.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalmezo.mexico.util.ProjectBaseVM

class ProfessionVM(application: Application): ProjectBaseVM(application) {
    //职业状态
    val professions = MutableLiveData<List<Any>>()


}
