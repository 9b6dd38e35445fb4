/*
 * Fetches one order inside the view model's coroutine request helper and posts it to
 * orderLiveData. The helper's loading flag is passed to toggleLoading with the calling activity,
 * so the dialog follows the request.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.LoanOrderApi
import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createLinkedStringMap
import kotlinx.coroutines.reactive.awaitFirst
import network.EnvConfig

/**
 * Order detail page: loads one order by its bizId; the banner, admission, member and liveness
 * requests and their LiveData come from ProjectBaseVM.
 */
class OrderDetailVM(application: Application) : ProjectBaseVM(application) {

    private val orderService: LoanOrderApi by lazy {
        EnvConfig.create(LoanOrderApi::class.java)
    }

    /** The order loaded by queryOrderDetail. */
    val orderLiveData = MutableLiveData<OrderModel>()

    /** Loads the order [bizId] with its repayment plan; a failure only shows its message. */
    fun queryOrderDetail(activity: BaseActivity, bizId: String) {
        request({
            // The bizId travels in a linked string map. awaitFirst suspends until the order
            // service emits and throws if the request fails. On failure only the toast runs, so
            // orderLiveData keeps the order loaded before.
            orderService.getOrderDetail(createLinkedStringMap().apply { put("bizId", bizId) }).awaitFirst()
        }, onSuccess = {
            orderLiveData.value = it
        }, onFailure = {
            ToastUtil.showToast(it.errorMsg)
        }, onLoading = {
            toggleLoading(activity, it)
        })
    }

    /** Reloads the last order status into orderStatusLiveData. */
    fun refreshData() {
        // queryOrderDetail is not called here, so orderLiveData keeps the order loaded last until
        // it is queried again.
        queryStatus()
    }
}
