/*
 * Fetches help-center adverts for one advert area and exposes them as LiveData. getAdvertList runs
 * the request through launchUIRequest, writes the result to adverts, toasts errors and toggles the
 * activity's loading state.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.model.AdvertModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createLinkedStringMap
import kotlinx.coroutines.reactive.awaitFirst

class QaVM(application: Application) :
    ProjectBaseVM(application) {
    //帮助中心数据
    val adverts = MutableLiveData<List<AdvertModel>>()

    /**
     * advertAreaId is added to the request map, so each area needs its own call, and a success
     * replaces the previous list in adverts.
     */
    fun getAdvertList(ac: BaseActivity, advertAreaId:String) {
        launchUIRequest(
            block = {
                var map = createLinkedStringMap()
                map.put("advertAreaId", advertAreaId)
                api.selectAdvertList(map).awaitFirst()
            },
            success = {
                adverts.value = it
            },
            error = {
                ToastUtil.showToast(it.errorMsg)
            },
            loading = {
                toggleLoading(ac, it)
            }
        )
    }

}
