/*
 * Submits a withdrawal request built from the amount and card fields and reports the outcome as a
 * boolean in fundResult.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createStringMap

class FundAccountVM(application: Application) : ProjectBaseVM(application) {
    val fundLoading = MutableLiveData<Boolean>()
    /**
     * Set to true after a successful request and false after a failed one, so observers can react
     * to both outcomes.
     */
    val fundResult = MutableLiveData<Boolean>()

    /**
     * All parameters are nullable; a null one is sent as an empty string.
     */
    fun submitFund(
        ac: BaseActivity,
        amount: String?,
        cardNo: String?,
        cardType: String?,
        bankId: String?
    ) {
        val map = createStringMap()
        // For example, amount "100" with a null cardNo sends amount=100 and cardNo as an empty
        // string.
        map["amount"] = amount.orEmpty()
        map["cardNo"] = cardNo.orEmpty()
        map["cardType"] = cardType.orEmpty()
        map["bankId"] = bankId.orEmpty()
        api.withdrawAccount(map)
            .compose(SchedulersUtil.progressTransformer(ac))
            .subscribe(object : ResponseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    fundResult.value = true
                }

                override fun onFailure(e: BaseException) {
                    // Unlike the failure paths in the other view models here, this one also
                    // publishes false alongside the error toast.
                    fundResult.value = false
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }
}
