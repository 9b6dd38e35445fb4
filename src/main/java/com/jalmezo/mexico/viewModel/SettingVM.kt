/*
 * Queries the record of identity-card photo change requests and publishes it in settings.
 * loadSettings subscribes with a ResponseObserver wrapped by a progress transformer tied to the
 * activity. A successful response with a null result is written as null, and every other response
 * goes through the observer's normal handling into onSuccess or onFailure.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.jalmezo.mexico.model.ChangeIdCardStatusModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createStringMap

/**
 * 设置的 viewModel，主要用来判断 身份证照 修改状态
 */
class SettingVM(application: Application) : ProjectBaseVM(application) {
    /**
     * A null emitted here means no change request exists; observers are not called until the first
     * response arrives.
     */
    val settings = MutableLiveData<com.jalmezo.mexico.model.ChangeIdCardStatusModel?>()

    fun loadSettings(ac: BaseActivity) {
        val map = createStringMap()
        api.queryIdentityImgApplyRecord(map).compose(SchedulersUtil.progressTransformer(ac)).subscribe(object :
            ResponseObserver<com.jalmezo.mexico.model.ChangeIdCardStatusModel?>() {
            // No request yet comes as a null result, which ResponseObserver would drop: the page opens the change screen on it.
            override fun onNext(t: com.bridenia.basic.base.BaseResponse<out com.jalmezo.mexico.model.ChangeIdCardStatusModel?>) {
                if (t.isSuccess && t.result == null) settings.value = null else super.onNext(t)
            }

            override fun onSuccess(t: com.jalmezo.mexico.model.ChangeIdCardStatusModel?) {
                settings.value = t
            }

            // Failures only show a toast, so settings keeps its previous value.
            override fun onFailure(e: BaseException) {
                ToastUtil.showToast(e.errorMsg)
            }
        })
    }
}
