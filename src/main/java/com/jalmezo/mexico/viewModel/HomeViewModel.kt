/*
 * Home screen view model that fetches a total-loans figure and a product list for an activity from
 * two API services and publishes the results through LiveData for the screen to observe. Each
 * query runs its suspend call inside the base class's request helper and writes the result to its
 * LiveData in onSuccess. It also hands every loading change, with the calling activity, to
 * toggleLoading.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.LoanOrderApi
import app.api.LoanProductApi
import logging.Logger
import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.model.ActivityDataModel
import com.jalmezo.mexico.model.AdvertModel
import com.jalmezo.mexico.model.LoanSuperProductReq
import com.jalmezo.mexico.model.LoanSuperProductResp
import com.jalmezo.mexico.model.PreValidationProductResp
import com.jalmezo.mexico.model.QueryTotalLoansResp
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.createLinkedStringMap
import kotlinx.coroutines.reactive.awaitFirst
import network.EnvConfig

/**
 * Home page logic
 */
class HomeViewModel(private val application: Application) : ProjectBaseVM(application) {

    /**
     * Built through EnvConfig on first access, so neither service is created until a query needs
     * it.
     */
    private val orderService: LoanProductApi by lazy {
        EnvConfig.create(LoanProductApi::class.java)
    }

    val superProductService: LoanOrderApi by lazy {
        EnvConfig.create(LoanOrderApi::class.java)
    }

    val isLoading = MutableLiveData<Boolean>()

    val productList = MutableLiveData<List<AdvertModel>>()

    val successfulLoans = MutableLiveData<QueryTotalLoansResp>()

    val superProductList = MutableLiveData<List<LoanSuperProductResp>>()

    val preValidationProduct = MutableLiveData<PreValidationProductResp>()

    val homeItems = MutableLiveData<List<Any>>()

    fun queryNumberOfSuccessfulLoans(ac: BaseActivity) {
        request({
            // awaitFirst suspends until the reactive stream emits its first item and returns that
            // item as the request result.
            orderService.queryTotalLoans(createLinkedStringMap()).awaitFirst()
        }, onSuccess = {
            successfulLoans.value = it
        }, onFailure = {

        }, onLoading = {
            toggleLoading(ac, it)
        })
    }

    fun queryLoanSuperProductList(ac: BaseActivity, data: ActivityDataModel) {
        request({
            // The request is keyed only by the passed model's activityCode and id.
            superProductService.listLoanProducts(LoanSuperProductReq(data.activityCode, data.id)).awaitFirst()
        }, onSuccess = {
            Logger.d("HomeViewModel", "queryLoanSuperProductList it:$it")
            superProductList.value = it
        }, onFailure = {

        }, onLoading = {
            toggleLoading(ac, it)
        })
    }

    companion object
}
