/*
 * Holds the backend calls shared by the loan screens. Most public methods wrap one suspend request
 * in launchUIRequest, pass its result to a LiveData field or a handler object, and show or hide
 * the activity's loader through toggleLoading. The services are created lazily and shared by all
 * requests of one instance. The companion's order object lives beyond any single view model, and
 * createOrder both reads and stores it. Screens learn of results only by observing the LiveData
 * fields.
 */
package com.jalmezo.mexico.util

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.AntiFraudApi
import app.api.MainApi
import app.deviceinfo.DeviceInfoUtil
import app.logging.AppConfig
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.bridenia.basic.base.BaseResponse
import com.google.gson.Gson
import com.jalmezo.mexico.AppKeyProvider
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.model.ActivityDataModel
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.BankModel
import com.jalmezo.mexico.model.CommitOrderInfoModel
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.FavorableCommentReq
import com.jalmezo.mexico.model.GoogleLocationData
import com.jalmezo.mexico.model.LivenessDetectionStatusModel
import com.jalmezo.mexico.model.LivingRiskResultResp
import com.jalmezo.mexico.model.LoanMainModel
import com.jalmezo.mexico.model.OrderResultModel
import com.jalmezo.mexico.model.PageResult
import com.jalmezo.mexico.model.PostalInfoModel
import com.jalmezo.mexico.model.TDAntiFraudReq
import com.jalmezo.mexico.model.UploadImageModel
import com.jalmezo.mexico.model.UserAccountModel
import com.jalmezo.mexico.third.ZenbeDexCollection
import com.jalmezo.mexico.util.sign.SignatureUtil
import com.jalmezo.mexico.viewModel.BaseVM
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.awaitFirst
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.TreeMap

/**
 * The view model base of the app's screens: the backend services, the requests that several screens
 * share (each one joins a request piece of this package with its result and error handlers) and the
 * LiveData they publish to.
 */
open class ProjectBaseVM(application: Application) : BaseVM(application) {

    /**
     * Being static, the order object is shared by every view model instance, not only the one that
     * calls createOrder.
     */
    companion object {
        /**
         * The order being put together; LocationCallback writes the device position into it and
         * createOrder sends it.
         */
        @JvmStatic
        var instance: CommitOrderInfoModel? = null
    }

    /** The loan backend, built on first use. */
    val mApi: MainApi by lazy { MainApiProvider() }

    /** The same service, under the name the request pieces use. */
    val api: MainApi
        get() = mApi

    /**
     * A second service, created on first use like the loan backend and used by the event-reporting
     * pieces.
     */
    val reportDataService: AntiFraudApi by lazy { ReportDataServiceProvider() }

    /** A bank card that was just bound, with the id the server gave it. */
    val bankCardLiveData = MutableLiveData<BankCardModel>()

    /** The order created by createOrder. */
    val bindBankCardLiveData = MutableLiveData<OrderResultModel>()

    /** Whether the member info check passed. */
    val livenessLiveData = MutableLiveData<Boolean>()

    /** Whether a profile update was accepted. */
    val commentSubmitLiveData = MutableLiveData<Boolean>()

    /**
     * Filled by forwardLivingRiskResult.
     */
    val livingRiskLiveData = MutableLiveData<LivingRiskResultResp>()

    /** True once an OCR or liveness result has been uploaded. */
    val ocrResultLiveData = MutableLiveData<Boolean>()

    /**
     * Filled by queryLivenessDetectionScore with the server's status.
     */
    val livenessScoreLiveData = MutableLiveData<LivenessDetectionStatusModel>()

    /** True once a step has been saved. */
    val verifyResultLiveData = MutableLiveData<Boolean>()

    /**
     * Filled by queryStatus after the order list has been remembered in AppConfig.
     */
    val orderStatusLiveData = MutableLiveData<LoanMainModel>()

    /**
     * Filled by getCheckAdmission.
     */
    val checkAdmissionLiveData = MutableLiveData<CommonModel>()

    /** Download addresses by file name. */
    val fileUriLiveData = MutableLiveData<Map<String, String>>()

    /**
     * Holds one page of fund detail, the page getFundDetail asked for.
     */
    val fundDetailLiveData = MutableLiveData<PageResult>()

    /**
     * Filled by queryActivityList.
     */
    val activityListLiveData = MutableLiveData<List<ActivityDataModel>>()

    /** The user's bank cards. */
    val bankCardsLiveDataNew = MutableLiveData<List<BankCardModel>>()

    /** The user's fund account (balance). */
    val bankCardsLiveDataAlt = MutableLiveData<UserAccountModel>()

    /**
     * Holds a mutable copy of the coupon list from loadCoupons.
     */
    val couponLiveData = MutableLiveData<MutableList<CouponModel>>()

    /**
     * Filled by queryUser after the profile has been saved in the session.
     */
    val userInfoLiveData = MutableLiveData<CustomerProfile>()

    /**
     * Kept private but handed out as MutableLiveData by getBankListLiveData, so callers can also
     * write to it.
     */
    private val bankListLiveData = MutableLiveData<List<BankModel>>()

    /**
     * createOrder reads the current value of this LiveData; whatever the getter's callers post
     * here becomes the order's position.
     */
    private val locationLiveData = MutableLiveData<GoogleLocationData>()

    /**
     * Whether the admission check being sent asked for the freezing notice; set before the request
     * goes out.
     */
    var showFreezing: Boolean = false
        /**
         * Outside this class, setReady is the only way to change the value.
         */
        private set

    fun setReady(showFreezing: Boolean) {
        this.showFreezing = showFreezing
    }

    fun getLocationLiveData(): MutableLiveData<GoogleLocationData> = locationLiveData

    fun getBankListLiveData(): MutableLiveData<List<BankModel>> = bankListLiveData

    fun toggleLoading(activity: BaseActivity, show: Boolean) {
        // The loader is shown on true and hidden on false, matching the loading flag of each
        // request.
        if (show) activity.showLoading() else activity.hideLoading()
    }

    /**
     * Runs a backend call: success gets the result, error a BaseException (network errors only
     * toast), loading is told when the call starts and ends.
     */
    fun <T : Any> launchUIRequest(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        success: (T) -> Unit,
        error: ((BaseException) -> Unit)? = null,
        loading: ((Boolean) -> Unit)? = null
    ) {
        // The loading callback is passed on as showLoading; a null callback means no loader is
        // driven.
        launchWithLoading(block, success, error, showLoading = loading)
    }

    fun <T : Any> request(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        onSuccess: (T) -> Unit,
        onFailure: ((BaseException) -> Unit)? = null,
        onLoading: ((Boolean) -> Unit)? = null
    ) {
        // Behaves exactly like launchUIRequest under other parameter names.
        launchWithLoading(block, onSuccess, onFailure, showLoading = onLoading)
    }

    /**
     * The upload of the file at [filePath] as a multipart form: the common fields and their sign,
     * then the file part, which the sign does not cover. Null when the path is not valid text or
     * the body cannot be built; the caller then sends nothing.
     */
    open fun uploadFile(filePath: String?): Flowable<BaseResponse<UploadImageModel>>? {
        // Null or invalid text returns null before any file or request is touched.
        if (filePath == null || !StringUtils.isValidText(filePath)) return null
        return try {
            val file = File(filePath)
            val params = TreeMap<String, Any>()
            // Fixed app name and version travel with the session's mid, user number and the app
            // key.
            params["appName"] = "HolaPresto"
            params["version"] = "5.0.0"
            params["mid"] = AppSettings.userMid
            params["clientId"] = AppKeyProvider.appKey
            params["userNo"] = AppSettings.userNo
            // The argument is evaluated before "sign" is put in, so the sign covers only the five
            // fields above.
            params["sign"] = SignatureUtil.addSign(params, AppSettings.staticKey)

            // TreeMap iterates in key order, so the form parts go out as appName, clientId, mid,
            // sign, userNo, version, then the file.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for ((key, value) in params) {
                builder.addFormDataPart(key, value.toString())
            }
            // The file part is named "file" and keeps the file's own name.
            builder.addFormDataPart("file", file.name, file.asRequestBody("text/plain".toMediaTypeOrNull()))
            api.uploadFile(builder.build())
        } catch (e: Exception) {
            // Any failure while building the body is printed and ends as null, like an invalid
            // path.
            e.printStackTrace()
            null
        }
    }

    fun reportFavorableComment(req: FavorableCommentReq) {
        // No loading callback is given, so the user sees no loader for this report.
        launchUIRequest(
            block = { mApi.saveCommentLog(req).awaitFirst() },
            success = ReportFavorableCommentDataOnSuccess,
            error = ReportFavorableCommentDataOnError
        )
    }

    fun reportThirdDeviceId(appInstanceId: String) {
        // The full name points the call at the package-level function, not at this member of the
        // same name.
        launchUIRequest(
            block = { com.jalmezo.mexico.util.reportThirdDeviceId(appInstanceId, this@ProjectBaseVM) },
            success = ReportThirdDeviceIdOnSuccess,
            error = ReportThirdDeviceIdOnError
        )
    }

    fun reportTdEvent(data: TDAntiFraudReq, superProduct: Boolean) {
        // Goes through launchBackGround rather than launchUIRequest, with no loading callback.
        launchBackGround(
            { reportTDEvent(data, superProduct, this@ProjectBaseVM) },
            ReportTDEventOnSuccess,
            ReportTDEventOnError
        )
    }

    /** Sends the device fields and black box for the event point [eventId]; the result is only logged. */
    fun reportDeviceFingerprint(eventId: String) {
        launchUIRequest(
            block = { reportDeviceFingerprintData(eventId, this@ProjectBaseVM) },
            success = DeviceFingerprintResultHandler::onResult,
            error = ReportDeviceFingerprintDataOnError
        )
    }

    /** Validates the profile, then saves it with the step moved on to [step]. */
    fun verifyAndUpdateUserInfo(activity: BaseActivity, userInfo: CustomerProfile, step: String?) {
        // step may be null and is passed on unchanged; the success handler receives the same
        // profile object that was sent.
        launchUIRequest(
            block = { verifyUserInfoRequest(userInfo, step) },
            success = VerifyUserInfoResultHandler(userInfo, this),
            error = VerifyUserInfoError,
            loading = { toggleLoading(activity, it) }
        )
    }

    fun updateUserInfo(activity: BaseActivity, userInfo: CustomerProfile, superProduct: Boolean) {
        // superProduct goes both to the request and to the success handler.
        launchUIRequest(
            block = { updateUserInfoRequest(userInfo, superProduct) },
            success = UpdateUserInfoHandler(superProduct, userInfo, this),
            error = UpdateUserInfoError,
            loading = { toggleLoading(activity, it) }
        )
    }

    /** Checks the member info of [userInfo]; livenessLiveData tells whether it passed. */
    fun checkMemberInfo(activity: BaseActivity, userInfo: CustomerProfile = UserSession.getUserInfo()) {
        launchUIRequest(
            block = { mApi.memInfoValidate(memberInfoParams(userInfo)).awaitFirst() },
            success = MemInfoValidateHandler(userInfo, this),
            error = MemInfoErrorHandler,
            loading = { toggleLoading(activity, it) }
        )
    }

    private fun memberInfoParams(userInfo: CustomerProfile): Map<String, String?> {
        // The zip code is the cp field of the postalInfo JSON; a null or empty postalInfo, or a
        // null cp, gives "".
        val cp = if (userInfo.postalInfo.isNullOrEmpty()) "" else Gson().fromJson(userInfo.postalInfo, PostalInfoModel::class.java).cp
            ?: ""
        // A sorted map sends the keys in alphabetical order: cardName, cardNo, email,
        // emergencyContactPerson, nss, taxNumber, zipCode; null values are kept as entries.
        return sortedMapOf<String, String?>().apply {
            put("cardName", userInfo.cardName)
            put("cardNo", userInfo.cardNo)
            put("email", userInfo.mbEmail)
            put("emergencyContactPerson", userInfo.emergencyContactPerson)
            put("nss", userInfo.nss)
            put("taxNumber", userInfo.taxNumber)
            put("zipCode", cp)
        }
    }

    fun uploadOcrOrLivenessResult(activity: BaseActivity, result: String, type: String, superProduct: Boolean) {
        launchUIRequest(
            block = { uploadOcrRequest(type, result, superProduct) },
            success = { ocrResultLiveData.value = true },
            error = UploadOcrError,
            loading = { toggleLoading(activity, it) }
        )
    }

    fun queryLivenessDetectionScore(activity: BaseActivity, livenessId: String, livePhotoId: String, superProduct: Boolean) {
        launchUIRequest(
            block = { queryLivenessDetectionScore(livenessId, livePhotoId, superProduct) },
            success = { livenessScoreLiveData.value = it },
            error = LivenessDetectionScoreErrorHandler::onError,
            loading = { toggleLoading(activity, it) }
        )
    }

    fun queryLivingRiskInfo(activity: BaseActivity, riskType: String, superProduct: Boolean) {
        launchUIRequest(
            block = { queryLivingRiskInfo(riskType, superProduct) },
            success = LivingRiskInfoResultHandler(superProduct, this, activity)::onSuccess,
            error = LivingRiskInfoErrorHandler::onError,
            loading = { toggleLoading(activity, it) }
        )
    }

    /**
     * Passes a living-risk result to livingRiskLiveData. When no new detection is needed
     * (liveness false) and the result names an earlier live photo, that photo is first saved into
     * the profile's images, and observers hear of the result once the save succeeds.
     */
    fun forwardLivingRiskResult(activity: BaseActivity, data: LivingRiskResultResp) {
        val livePhotoId = data.livePhotoId
        // Liveness true or null, or a missing photo id, publishes the result immediately; only
        // liveness false with a photo id goes through the save below.
        if (data.liveness != false || livePhotoId.isNullOrEmpty()) {
            livingRiskLiveData.value = data
            return
        }
        // The flag chooses which store supplies the profile the photo is merged into.
        val stored = if (data.superProduct) LoanSuperProductStore.getUserInfo() else UserSession.getUserInfo()
        // The earlier photo id goes into the profile's images under the key SELF.
        val userInfo = mergeUserImages(stored, mutableMapOf("SELF" to livePhotoId))
        launchUIRequest(
            block = { updateLivenessPhotoInfo(userInfo, data, this@ProjectBaseVM) },
            success = UpdateLivenessPhotoInfoOnSuccess(data, userInfo, this),
            error = UpdateLivenessPhotoInfoOnError,
            loading = { toggleLoading(activity, it) }
        )
    }

    /** Loads the last order and the user's step into orderStatusLiveData. */
    fun queryStatus(context: BaseActivity? = null, isSuperProduct: Boolean = false) {
        // context may be null; loading events go to the status result handler instead of
        // toggleLoading.
        launchUIRequest(
            block = { queryLastOrderStatus(isSuperProduct) },
            success = {
                AppConfig.rememberLastOrder(it.creditOrderList)
                orderStatusLiveData.value = it
            },
            error = LastOrderStatusErrorHandler::onError,
            loading = LastOrderStatusResultHandler(context, this)::onStatusResult
        )
    }

    /**
     * The flag goes straight into the request; the showFreezing field is left as it was.
     */
    fun getCheckAdmission(activity: BaseActivity, productType: String, custId: String, showFreezing: Boolean) {
        launchUIRequest(
            block = { checkAdmissionRequest(productType, custId, showFreezing) },
            success = { checkAdmissionLiveData.value = it },
            error = GetCheckAdmissionErrorHandler,
            loading = { toggleLoading(activity, it) }
        )
    }

    /** Saves the step the user has reached; verifyResultLiveData turns true once it is saved. */
    fun saveIncomingStep(activity: BaseActivity, step: String) {
        launchUIRequest(
            block = { com.jalmezo.mexico.util.saveIncomingStep(step, this@ProjectBaseVM) },
            success = { verifyResultLiveData.value = true },
            error = { ToastUtil.showToast(it.errorMsg) },
            loading = { toggleLoading(activity, it) }
        )
    }

    fun getFetchFileUri(activity: BaseActivity, fileNames: List<String>) {
        launchUIRequest(
            block = { fetchFileUriRequest(fileNames) },
            success = { fileUriLiveData.value = it },
            error = FetchFileUriErrorHandler,
            loading = { toggleLoading(activity, it) }
        )
    }

    fun getFundDetail(activity: BaseActivity, page: Int) {
        launchUIRequest(
            block = { fetchFundDetail(page) },
            success = { fundDetailLiveData.value = it },
            error = FundDetailErrorHandler,
            loading = { toggleLoading(activity, it) }
        )
    }

    fun queryActivityList(activity: BaseActivity, orderStatus: String?) {
        launchUIRequest(
            block = { fetchActivityList(orderStatus) },
            success = { activityListLiveData.value = it },
            error = ActivityListErrorHandler,
            loading = { toggleLoading(activity, it) }
        )
    }

    fun queryBankCards(activity: BaseActivity, superProduct: Boolean = false) {
        launchUIRequest(
            block = { fetchBankCards(superProduct) },
            success = { bankCardsLiveDataNew.value = it },
            error = BankCardsErrorHandler,
            loading = { toggleLoading(activity, it) }
        )
    }

    /** Reloads the cards of the fund account. */
    fun loadAccount(activity: BaseActivity) {
        // Always loads the non-super-product cards, and the result lands in bankCardsLiveDataNew,
        // not bankCardsLiveDataAlt.
        queryBankCards(activity)
    }

    fun getAccount(activity: BaseActivity) {
        launchUIRequest(
            block = { mApi.getAccount(createLinkedStringMap()).awaitFirst() },
            success = { bankCardsLiveDataAlt.value = it },
            error = GetAccountErrorHandler,
            loading = { toggleLoading(activity, it) }
        )
    }

    fun getBankList(activity: BaseActivity) {
        launchUIRequest(
            block = { mApi.listBanks(createLinkedStringMap()).awaitFirst() },
            success = { bankListLiveData.value = it },
            error = GetBankListErrorHandler,
            loading = { toggleLoading(activity, it) }
        )
    }

    fun loadCoupons(
        activity: BaseActivity,
        couponStatus: List<String>,
        couponType: List<String>,
        superProduct: Boolean = false
    ) {
        launchUIRequest(
            block = { queryCouponList(couponStatus, superProduct, couponType) },
            success = { couponLiveData.value = it.toMutableList() },
            error = CouponListErrorHandler::onError,
            loading = { toggleLoading(activity, it) }
        )
    }

    /** Loads the user's profile, keeps it in the session and publishes it. */
    fun queryUser(activity: BaseActivity) {
        launchUIRequest(
            block = { mApi.queryBaseInfo(createLinkedStringMap()).awaitFirst() },
            success = {
                UserSession.saveUserInfo(it)
                userInfoLiveData.value = it
            },
            error = UserErrorHandler::onError,
            loading = { toggleLoading(activity, it) }
        )
    }

    /**
     * Sends the loan application for [userInfo], with the device, its position and black box;
     * bindBankCardLiveData gets the created order.
     */
    fun createOrder(activity: BaseActivity, userInfo: CustomerProfile, isSuperProduct: Boolean = false) {
        // Read once, when the call is made; with no value yet, the order keeps any coordinates
        // already stored in it.
        val location = getLocationLiveData().value
        // Reusing the shared order keeps fields set by earlier steps; device id, profile, black
        // box and the product flag are overwritten on every call.
        val order = (instance ?: CommitOrderInfoModel()).apply {
            deviceId = DeviceInfoUtil(getApplication()).getDeviceId()
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
            }
            customerInfo = userInfo
            blackBox = ZenbeDexCollection.getBlackBoxInfo()
            // Sent as "true" for a super product and left empty otherwise.
            superProduct = if (isSuperProduct) "true" else ""
        }
        // Stored back before sending, so later steps and retries work on this same object.
        instance = order
        launchUIRequest(
            block = { mApi.creationOrder(order).awaitFirst() },
            success = OrderCreatedHandler(isSuperProduct, this),
            error = CreateOrderErrorHandler(activity, isSuperProduct),
            loading = { toggleLoading(activity, it) }
        )
    }
}
