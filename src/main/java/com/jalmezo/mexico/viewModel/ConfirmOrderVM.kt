/*
 * Backs the loan confirmation page: it loads the products on offer, prices the chosen amount with
 * coupons, checks a coupon, fetches pay info and retain-dialog status, and submits the order.
 * Requests are composed with progressTransformer on the given activity, and a ResponseObserver
 * writes each success into a MutableLiveData; several getters return those same objects. Failures
 * either show errorMsg as a toast or are dropped, and submitOrder also sends confirmation tracking
 * events.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.LoanProductApi
import network.EnvConfig
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.jalmezo.mexico.model.AvailableProductModel
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.FavorableCommentReq
import com.jalmezo.mexico.model.ProductTrialModel
import com.jalmezo.mexico.model.RiskLevelModel
import com.jalmezo.mexico.model.TDAntiFraudReq
import com.jalmezo.mexico.model.UserConfirmOrderModel
import com.jalmezo.mexico.model.UserConfirmOrderRequest
import com.jalmezo.mexico.model.VerifyCouponResultModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createParamMap
import com.jalmezo.mexico.util.createStringMap
import java.util.TreeMap

class ConfirmOrderVM(private val application: Application) : ProjectBaseVM(application)  {

    companion object

    /**
     * Built on first access, which is the first verifyCoupon call; no other method here uses it.
     */
    val orderService by lazy { EnvConfig.getService(LoanProductApi::class.java) }
    /**
     * Filled with the product list by loadCouponList, and so by queryProductList;
     * getProductListLiveData returns this same object.
     */
    val couponList : MutableLiveData<List<AvailableProductModel>> = MutableLiveData()
    val listResult : MutableLiveData<List<Any>> = MutableLiveData()
    val submitResult : MutableLiveData<RiskLevelModel> = MutableLiveData()
    val itemList : MutableLiveData<List<Any>> = MutableLiveData()
    val couponCalc : MutableLiveData<ProductTrialModel> = MutableLiveData()
    /**
     * Receives either the server's full answer or, for two failure codes, a model carrying only
     * errorCode, so observers must tell which they got.
     */
    val orderResult : MutableLiveData<UserConfirmOrderModel> = MutableLiveData()
    /**
     * Set only on a successful verifyCoupon; a failed check keeps the previous value.
     */
    val verifyResult : MutableLiveData<VerifyCouponResultModel> = MutableLiveData()
    val payResult : MutableLiveData<CommonModel> = MutableLiveData()

    /**
     * Submits the confirmation and, whatever the outcome, tracks one confirmation status event
     * keyed by the order's bizId, or an empty string when it is null.
     */
    fun submitOrder(ac: BaseActivity, data: UserConfirmOrderRequest) {
        api.userConfirmLoan(data)
            .compose(SchedulersUtil.progressTransformer(ac))
            ?.subscribe(object : ResponseObserver<UserConfirmOrderModel>() {
                override fun onSuccess(t: UserConfirmOrderModel) {
                    orderResult.value = t
                    // Only an explicit true is tracked as success, so a null flag counts as
                    // failure, yet orderResult is set either way.
                    if(t.flag == true){
                        //成功回调
                        EventTracker.trackStatusEvent("confirmation", "success", mutableMapOf<String, Any>("biz_id" to (data.bizId ?: "")))
                    }else{
                        //打点
                        EventTracker.trackStatusEvent("confirmation", "fail", mutableMapOf<String, Any>("biz_id" to (data.bizId ?: "")))
                    }
                }

                override fun onFailure(e: BaseException) {
                    EventTracker.trackStatusEvent("confirmation", "fail", mutableMapOf<String, Any>("biz_id" to (data.bizId ?: "")))
                    // Codes 500000045 and 500000101 reach the page as data instead of a toast:
                    // e.code 500000101 gives UserConfirmOrderModel(errorCode = "500000101") and no
                    // toast, while any other code shows errorMsg and leaves orderResult unchanged.
                    if (e.code == "500000045" || e.code == "500000101") {
                        orderResult.value = UserConfirmOrderModel(errorCode = e.code)
                    } else {
                        ToastUtil.showToast(e.errorMsg)
                    }

                }
            })
    }

    /**
     * Puts pay info for params into payResult; a failure shows nothing and keeps the previous
     * value.
     */
    fun loadPayInfo(context: BaseActivity, params: TreeMap<String, String>) {
        api.queryPayInfo(params).compose(SchedulersUtil.progressTransformer(context))
            .subscribe(object : ResponseObserver<CommonModel>() {
                override fun onSuccess(t: CommonModel) {
                    payResult.value = t
                }

                override fun onFailure(e: BaseException) {

                }
            })
    }

    /**
     * Prices loanAmount for product did with the chosen coupons and publishes the result through
     * couponCalc.
     */
    fun calculateCoupon(ac: BaseActivity, did: String, loanAmount: String, coupons: List<String>?, superProduct: Boolean) {
        val params = createParamMap()
        params.put("did", did)
        params.put("loanAmount", loanAmount)
        // The flag is sent as "true" or as an empty string, never as "false"; verifyCoupon does
        // the same.
        params.put("superProduct", if(superProduct) "true" else "")
        // couponIds is left out when the list is null or empty, so both send the same parameters;
        // a list such as ["a", "b"] goes in as one value.
        if(!coupons.isNullOrEmpty()) {
            params.put("couponIds", coupons)
        }
        api.trialProduct(params)
            .compose(SchedulersUtil.progressTransformer(ac))
            .subscribe(object : ResponseObserver<ProductTrialModel>() {
                override fun onSuccess(t: ProductTrialModel) {
                    couponCalc.value = t
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }

    /**
     * Checks a single coupon against loanAmount; superProduct defaults to false, which sends the
     * flag as an empty string.
     */
    fun verifyCoupon(ac: BaseActivity, loanAmount: String, couponId: String, superProduct: Boolean = false) {
        val params = createStringMap()
        params.put("loanAmount", loanAmount)
        params.put("couponId", couponId)
        params.put("superProduct", if(superProduct) "true" else "")
        orderService.checkLoanCoupon(params)
            .compose(SchedulersUtil.progressTransformer(ac))
            ?.subscribe(object : ResponseObserver<VerifyCouponResultModel>() {
                override fun onSuccess(t: VerifyCouponResultModel) {
                    verifyResult.value = t
                }
                override fun onFailure(e: BaseException) {

                }
            })
    }

    /**
     * Loads the product list for params through findProductList into couponList; failures are
     * dropped.
     */
    fun loadCouponList(ac: BaseActivity, params: TreeMap<String, String>) {
        api.findProductList(params)
            .compose(SchedulersUtil.progressTransformer(ac))
            .subscribe(object : ResponseObserver<List<AvailableProductModel>>() {
                override fun onSuccess(t: List<AvailableProductModel>) {
                    couponList.value = t
                }

                override fun onFailure(e: BaseException) {

                }
            })
    }

    /** Whether the page's retain dialog was already shown for this order (result true). */
    private val retainDialogLiveData = MutableLiveData<CommonModel>()

    /** Whether the page's coupon retain dialog was already shown for this order (result true). */
    private val couponRetainDialogLiveData = MutableLiveData<CommonModel>()

    /** The loan products (terms) on offer, from queryProductList. */
    fun getProductListLiveData(): MutableLiveData<List<AvailableProductModel>> = couponList

    /** The trial pricing of the chosen amount, from calculateCoupon. */
    fun getTrialLiveData(): MutableLiveData<ProductTrialModel> = couponCalc

    /** The answer to the loan confirmation, from submitOrder. */
    fun getConfirmOrderLiveData(): MutableLiveData<UserConfirmOrderModel> = orderResult

    /** The user's bank cards, from queryBankCards. */
    fun getBankCardsLiveData(): MutableLiveData<List<BankCardModel>> = bankCardsLiveDataNew

    /** The coupon check before submitting, from verifyCoupon. */
    fun getVerifyCouponLiveData(): MutableLiveData<VerifyCouponResultModel> = verifyResult

    /**
     * Exposes the private retain-dialog status, which only queryRetainDialogStatus writes.
     */
    fun getRetainDialogLiveData(): MutableLiveData<CommonModel> = retainDialogLiveData

    fun getCouponRetainDialogLiveData(): MutableLiveData<CommonModel> = couponRetainDialogLiveData

    /** Loads the products on offer for the order in [params] (bizid, doubleLoan, superProduct). */
    fun queryProductList(ac: BaseActivity, params: TreeMap<String, String>) {
        // Forwards unchanged, so the result arrives through couponList and getProductListLiveData.
        loadCouponList(ac, params)
    }

    /** Loads the user's coupons of the given statuses and types. */
    fun queryCouponList(ac: BaseActivity, couponStatus: List<String>, couponType: List<String>, superProduct: Boolean) {
        loadCoupons(ac, couponStatus, couponType, superProduct)
    }

    /** Asks whether the retain dialog named in [params] (bizId, type) was already shown. */
    fun queryRetainDialogStatus(ac: BaseActivity, params: TreeMap<String, String>) {
        // Shares queryCommentLog with the coupon variant; only the receiving LiveData differs,
        // which keeps the two dialogs' answers apart.
        queryCommentLog(ac, params, retainDialogLiveData)
    }

    /**
     * Same query as queryRetainDialogStatus, but the answer goes to couponRetainDialogLiveData.
     */
    fun queryCouponRetainDialogStatus(ac: BaseActivity, params: TreeMap<String, String>) {
        queryCommentLog(ac, params, couponRetainDialogLiveData)
    }

    /**
     * The caller picks target, so one request path serves both dialogs; on success the whole
     * CommonModel is written to it.
     */
    private fun queryCommentLog(ac: BaseActivity, params: TreeMap<String, String>, target: MutableLiveData<CommonModel>) {
        api.queryCommentLog(params)
            .compose(SchedulersUtil.progressTransformer(ac))
            .subscribe(object : ResponseObserver<CommonModel>() {
                override fun onSuccess(t: CommonModel) {
                    target.value = t
                }

                // A failed query leaves the dialog free to show.
                override fun onFailure(e: BaseException) {
                }
            })
    }

    /** Logs the user's answer to a retain dialog. */
    fun submitRetain(data: FavorableCommentReq) {
        // Forwards to the inherited reportFavorableComment, and nothing is published here.
        reportFavorableComment(data)
    }

    /** Reports the anti-fraud event of [req] (e.g. the disbursement node). */
    fun reportAntiFraud(req: TDAntiFraudReq, superProduct: Boolean) {
        reportTdEvent(req, superProduct)
    }
}
