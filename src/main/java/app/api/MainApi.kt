/*
 * Declares the main set of Retrofit endpoints, all of them POST: each method sends its argument as
 * the request body to a fixed path and returns a Flowable of a BaseResponse carrying the typed
 * payload. Every path begins with a slash, so Retrofit resolves it against the host of the base
 * URL and drops any path the base URL has. With the RxJava call adapter the request goes out when
 * the Flowable is subscribed to, once per subscriber, and nothing is sent without a subscriber.
 * Bodies are either string maps or model objects, and the converter on the Retrofit instance turns
 * them into the wire format.
 */
package app.api

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.ABTestModel
import com.jalmezo.mexico.model.ActivityDataModel
import com.jalmezo.mexico.model.AdvertModel
import com.jalmezo.mexico.model.AppConfigModel
import com.jalmezo.mexico.model.AppVersionUpdateResp
import com.jalmezo.mexico.model.AvailableProductModel
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.BankModel
import com.jalmezo.mexico.model.BankNameModel
import com.jalmezo.mexico.model.BindBankCardModel
import com.jalmezo.mexico.model.ChangeIdCardStatusModel
import com.jalmezo.mexico.model.CodeModel
import com.jalmezo.mexico.model.CommitOrderInfoModel
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.DeviceFingerprint
import com.jalmezo.mexico.model.FavorableCommentReq
import com.jalmezo.mexico.model.LivenessDetectionStatusModel
import com.jalmezo.mexico.model.LivingRiskResultResp
import com.jalmezo.mexico.model.LoanMainModel
import com.jalmezo.mexico.model.LoginModel
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.model.OrderResultModel
import com.jalmezo.mexico.model.PageResult
import com.jalmezo.mexico.model.PostaCodeModel
import com.jalmezo.mexico.model.ProductTrialModel
import com.jalmezo.mexico.model.RealNameModel
import com.jalmezo.mexico.model.RealNameReq
import com.jalmezo.mexico.model.ThirdOcrResult
import com.jalmezo.mexico.model.UploadImageModel
import com.jalmezo.mexico.model.UserAccountModel
import com.jalmezo.mexico.model.UserConfirmOrderModel
import com.jalmezo.mexico.model.UserConfirmOrderRequest

import io.reactivex.Flowable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface MainApi {
    /**
     * A RequestBody parameter skips the converter and is sent as-is, so the caller sets content
     * type and bytes; Retrofit rejects a null body value, so passing null fails the call.
     */
    @POST("/api/file/upload")
    fun uploadFile(@retrofit2.http.Body requestBody: RequestBody?): Flowable<BaseResponse<UploadImageModel>>

    @POST("/api/customer/login")
    fun login(
        @Body params: Map<String, String>
    ): Flowable<BaseResponse<LoginModel>>

    @POST("/api/customer/sendSmsCode")
    fun sendSmsCode(
        @Body params: Map<String, String>
    ): Flowable<BaseResponse<CodeModel>>

    @POST("/api/bankCard/bankList")
    fun listBanks(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<List<BankModel>>>

    @POST("/api/mxPostalCodeInfoList")
    fun listPostalCodes(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<List<PostaCodeModel>>>

    /**
     * The payload is declared Any, so the response carries no typed model for callers to read.
     */
    @POST("/api/customer/saveMemberBehavior")
    fun saveMemberBehavior(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<Any>>

    @POST("/api/customer/queryBaseInfo")
    fun queryBaseInfo(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<CustomerProfile>>

    @POST("/api/thirdData/getLivingScoreBylivenessIdSync")
    fun getLivingScore(
        @Body map: Map<String, String>
    ): Flowable<BaseResponse<LivenessDetectionStatusModel>>

    /**
     * Values may be null here; how a null value is written depends on the converter, not on this
     * declaration.
     */
    @POST("/api/customer/memInfoValidate")
    fun memInfoValidate(
        @Body param: Map<String, String?>
    ): Flowable<BaseResponse<CommonModel>>

    @POST("/api/thirdData/ocrRecognize")
    fun ocrRecognize(
        @Body map: Map<String, String>
    ): Flowable<BaseResponse<ThirdOcrResult>>

    @POST("/api/customer/renewMemInfo")
    fun renewMemInfo(
        @Body param: CustomerProfile?
    ): Flowable<BaseResponse<CommonModel>>

    @POST("/api/file/getPath")
    fun getFilePath(
        @Body param: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<BaseResponse<Map<String, String>>>

    @POST("/api/customer/queryIdentityImgApplyRecord")
    fun queryIdentityImgApplyRecord(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<ChangeIdCardStatusModel>>

    @POST("/api/customer/identityImgUpdateApply")
    fun identityImgUpdateApply(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<CommonModel>>

    /**
     * Uses the same wildcard suppression as getFilePath, here with nullable values.
     */
    @POST("/api/channel/saveDeviceId")
    fun saveDeviceId(
        @Body param: Map<String, @JvmSuppressWildcards Any?>
    ): Flowable<BaseResponse<CommonModel>>

    /**
     * changeBankCard and bindBankCard share request and response types and differ only in path.
     */
    @POST("/api/bankCard/changeCard")
    fun changeBankCard(
        @Body bankCardBean: BankCardModel?
    ): Flowable<BaseResponse<BindBankCardModel>>

    @POST("/api/bankCard/bindCard")
    fun bindBankCard(@Body bankCardBean: BankCardModel?): Flowable<BaseResponse<BindBankCardModel>>

    @POST("/api/bankCard/queryCard")
    fun queryBankCards(
        @Body params: Map<String, String>
    ): Flowable<BaseResponse<List<BankCardModel>>>

    /**
     * Only ConfirmOrderVM.loadPayInfo calls this, and no screen calls that; the backend stand-in
     * serves no such path.
     */
    @POST("/api/pay/queryPayInfo")
    fun queryPayInfo(@Body param: Map<String, String>): Flowable<BaseResponse<CommonModel>>

    /**
     * Takes the full card model rather than an id map; a null model fails before anything is sent.
     */
    @POST("/api/bankCard/deleteCard")
    fun deleteBankCard(@Body bankCardBean: BankCardModel?): Flowable<BaseResponse<CommonModel>>

    @POST("/api/bankCard/queryBankByBankCode")
    fun queryBankByCode(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<BankNameModel>>

    /**
     * Nullable Any values need the wildcard suppression described at getFilePath.
     */
    @POST("/api/coupon/listMyCoupons")
    fun listMyCoupons(
        @Body map: Map<String, @JvmSuppressWildcards Any?>
    ): Flowable<BaseResponse<List<CouponModel>>>

    /**
     * The result is OrderResultModel, which is distinct from the OrderModel used by the order
     * lists; a null body fails as elsewhere.
     */
    @POST("/api/V3/creationOrder")
    fun creationOrder(
        @Body commitOrderInfo: CommitOrderInfoModel?
    ): Flowable<BaseResponse<OrderResultModel>>

    /**
     * Has the same payload type as LoanOrderApi.listLoanOrders but a different path, so the two
     * lists come from separate endpoints.
     */
    @POST("/api/v2/orders")
    fun listOrders(@Body param: Map<String, String>): Flowable<BaseResponse<List<OrderModel>>>

    @POST("/api/updateOfficeSiteProve")
    fun updateOfficeSiteProve(@Body param: Map<String, String>): Flowable<BaseResponse<String>>

    /**
     * Sends a DeviceFingerprint model; Retrofit rejects null here as it does for the other
     * nullable bodies.
     */
    @POST("/api/deviceFingerprint/zenbeDex")
    fun zenbeDexFingerprint(@Body params: DeviceFingerprint?): Flowable<BaseResponse<CommonModel>>

    @POST("/api/app/config/shuntList")
    fun shuntList(@Body param: Map<String, String>): Flowable<BaseResponse<List<ABTestModel>>>

    /**
     * Any? values again need the wildcard suppression described at getFilePath.
     */
    @POST("/api/product/V3/trial")
    fun trialProduct(@Body param: Map<String, @JvmSuppressWildcards Any?>): Flowable<BaseResponse<ProductTrialModel>>

    /**
     * The RealNameReq body is non-null, so Kotlin callers cannot pass null as they can for the
     * nullable model bodies.
     */
    @POST("/api/customer/newRealName")
    fun newRealName(@Body param: RealNameReq): Flowable<BaseResponse<RealNameModel>>

    @POST("/api/email/sendVerificationEmail")
    fun sendVerificationEmail(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<String>>

    @POST("/api/selectAdvertList")
    fun selectAdvertList(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<List<AdvertModel>>>

    @POST("/api/admittanceSubmmit")
    fun admittanceSubmit(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<CommonModel>>

    @POST("/api/risk/V2/getRiskLivingInfo")
    fun getRiskLivingInfo(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<LivingRiskResultResp>>

    @POST("/api/comment/queryLog")
    fun queryCommentLog(
        @Body map: Map<String, String>
    ): Flowable<BaseResponse<CommonModel>>

    @POST("/api/comment/saveLog")
    fun saveCommentLog(
        @Body params: FavorableCommentReq
    ): Flowable<BaseResponse<CommonModel>>

    /**
     * Like saveMemberBehavior, the payload is typed Any, so any result must be cast by the caller.
     */
    @POST("/api/customer/withdrawAccount")
    fun withdrawAccount(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<Any>>

    @POST("/api/app-configuration")
    fun getAppConfig(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<AppConfigModel>>

    @POST("/api/customer/getAccount")
    fun getAccount(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<UserAccountModel>>

    @POST("/api/product/V4/origin")
    fun getOriginProduct(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<LoanMainModel>>

    /**
     * The request object is nullable, but Retrofit rejects null, so a missing request shows up as
     * a failed call.
     */
    @POST("/api/V3/userConfirmLoan")
    fun userConfirmLoan(
        @Body userConfirmOrderReq: UserConfirmOrderRequest?
    ): Flowable<BaseResponse<UserConfirmOrderModel>>

    /**
     * The payload is a single PageResult object rather than a list.
     */
    @POST("/api/customer/getFundDetail")
    fun getFundDetail(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<PageResult>>

    @POST("/api/version/appUpgrade")
    fun appUpgrade(
        @Body param: Map<String, String>
    ): Flowable<BaseResponse<AppVersionUpdateResp>>

    @POST("/api/product/V4/findProductList")
    fun findProductList(
        @Body map: Map<String, String>
    ): Flowable<BaseResponse<List<AvailableProductModel>>>

    @POST("/api/activity/list")
    fun listActivities(@Body map: Map<String, String>): Flowable<BaseResponse<List<ActivityDataModel>>>

    @POST("/api/comment/upload/living")
    fun uploadLiving(
        @Body map: Map<String, String>
    ): Flowable<BaseResponse<CommonModel>>

    @POST("/api/fcm/save")
    fun saveFcmToken(@Body param: Map<String, String>):
            Flowable<BaseResponse<CommonModel>>
}
