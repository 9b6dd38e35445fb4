/*
 * Drives three account-deletion requests through a lazily created AccountDeletionApi: a status
 * check, a deletion application and a final termination. Each method reads the signed-in user's
 * phone (and, for the last two, the customer id) from UserSession. It sends them as a string map
 * through a progress transformer tied to the calling activity and publishes the decoded response
 * to its own LiveData. On failure no LiveData changes and the error text is only shown as a toast,
 * so observers get no failure value.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.api.AccountDeletionApi
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.jalmezo.mexico.model.CheckAccountStatusResp
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createStringMap
import network.EnvConfig

class DeleteAccountVM(context: Application) : ProjectBaseVM(context) {
    /**
     * Built by EnvConfig on first access, so no service instance exists until one of the request
     * methods runs.
     */
    val mineService: AccountDeletionApi by lazy { EnvConfig.create(AccountDeletionApi::class.java) }

    val accountInfo = MutableLiveData<CheckAccountStatusResp>()
    val submitResult = MutableLiveData<CommonModel>()
    val deleteResult = MutableLiveData<CommonModel>()

    fun fetchAccountInfo(ac: BaseActivity) {
        val map = createStringMap()
        // A null phone is sent as an empty string; the key is never dropped.
        map["phone"] = UserSession.getUserInfo().mbPhone.orEmpty()
        mineService.checkDeleteStatus(map)
            .compose(SchedulersUtil.progressTransformer(ac))
            .subscribe(object : ResponseObserver<CheckAccountStatusResp>() {
                override fun onSuccess(t: CheckAccountStatusResp) {
                    accountInfo.value = t
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }

    fun submitDeletion(ac: BaseActivity) {
        val map = createStringMap()
        map["phone"] = UserSession.getUserInfo().mbPhone.orEmpty()
        // Unlike the status check, the application and termination requests also send custId,
        // which is empty when the profile has none.
        map["custId"] = UserSession.getUserInfo().custId.orEmpty()
        mineService.applyDelete(map)
            .compose(SchedulersUtil.progressTransformer(ac))
            .subscribe(object : ResponseObserver<CommonModel>() {
                override fun onSuccess(t: CommonModel) {
                    submitResult.value = t
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }

    fun deleteAccount(ac: BaseActivity) {
        val map = createStringMap()
        map["phone"] = UserSession.getUserInfo().mbPhone.orEmpty()
        map["custId"] = UserSession.getUserInfo().custId.orEmpty()
        mineService.terminateDelete(map)
            .compose(SchedulersUtil.progressTransformer(ac))
            .subscribe(object : ResponseObserver<CommonModel>() {
                override fun onSuccess(t: CommonModel) {
                    // Each successful call replaces deleteResult, so an observer sees only the
                    // latest termination response.
                    deleteResult.value = t
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }
}
