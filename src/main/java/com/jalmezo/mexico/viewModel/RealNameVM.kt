/*
 * Backs an identity-verification screen: it uploads ID photos, runs OCR on a card image, validates
 * and then submits the customer's real-name profile, and hands each outcome to the screen through
 * LiveData. verifyUserInfo checks the profile fields with the server and calls submitUserInfo only
 * when validation passes; that call reports back through UserInfoObserver into submitResult.
 * ocrRecognition encodes the photo off the main thread, sends it, and routes the response by OCR
 * type either to ocrResult or to a toast. OCR requests are held in a CompositeDisposable and
 * cleared in onStop, so a request still running when the screen stops delivers nothing.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.bridenia.basic.base.BaseResponse
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.enum_.OCRRecognizeType
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.PostalInfoModel
import com.jalmezo.mexico.model.RealNameModel
import com.jalmezo.mexico.model.RealNameReq
import com.jalmezo.mexico.model.ThirdOcrResult
import com.jalmezo.mexico.model.UploadImageModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.isStepNotReached
import app.logging.compressToBase64
import logging.Logger
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *  Real name ViewModel
 */
class RealNameVM(private val context: Application) : ProjectBaseVM(context) {

    /**
     * Holds the server's upload response on success and null on failure, so observers must treat
     * null as a failed upload.
     */
    val uploadResult: MutableLiveData<UploadImageModel?> = MutableLiveData()
    /**
     * Receives either a full model with the submitted profile attached, or a model carrying only
     * errorCode for the two codes handled in UserInfoObserver.
     */
    var submitResult = MutableLiveData<RealNameModel>()

    /**
     * The TD OCR path sets this with any result, including null or a failed check; the other path
     * sets it only when pass is true.
     */
    val ocrResult: MutableLiveData<ThirdOcrResult?> = MutableLiveData()

    /** The OCR requests still running; cleared when the screen stops. */
    private val disposables = CompositeDisposable()

    /**
     * If the inherited uploadFile returns null, the safe calls skip the subscription and
     * uploadResult keeps its previous value.
     */
    fun uploadFile(ac: BaseActivity, filePath: String) {
        uploadFile(filePath)?.compose(SchedulersUtil.progressTransformer(ac))?.subscribe(object :
            ResponseObserver<UploadImageModel>() {
            override fun onSuccess(t: UploadImageModel) {
                uploadResult.value = t
            }

            override fun onFailure(e: BaseException) {
                uploadResult.postValue(null)
            }
        })
    }

    /**
     * verify userinfo
     */
    fun verifyUserInfo(ac: BaseActivity, userInfo: CustomerProfile?, thirdOCRResult: ThirdOcrResult?) {
        // When the app channel check fails or userInfo is null, the method does nothing: no
        // request is sent and no toast is shown.
        if (UserSession.hasAppChannel() && userInfo != null) {
            var zipCode = ""
            // zipCode stays empty when postalInfo is null or empty, or when the parsed JSON has no
            // cp value.
            if (!userInfo.postalInfo.isNullOrEmpty()) {
                val postalModel = Gson().fromJson<PostalInfoModel>(userInfo.postalInfo, PostalInfoModel::class.java)
                val cp = postalModel.cp
                if (cp != null) {
                    zipCode = cp
                }
            }
            // A sorted map keeps the keys in alphabetical order; null profile fields are stored as
            // null values, not left out.
            val params = sortedMapOf<String, String?>()
            params["cardName"] = userInfo.cardName
            params["cardNo"] = userInfo.cardNo
            params["email"] = userInfo.mbEmail
            params["emergencyContactPerson"] = userInfo.emergencyContactPerson
            params["mid"] = userInfo.mid
            params["nss"] = userInfo.nss
            params["taxNumber"] = userInfo.taxNumber
            params["zipCode"] = zipCode
            params["curp"] = userInfo.identity
            api.memInfoValidate(params).compose(SchedulersUtil.progressTransformer(ac)).subscribe(object : ResponseObserver<CommonModel>() {
                override fun onSuccess(commonModel: CommonModel) {
                    val result = commonModel.validateResult
                    // validateResult is compared to true, so a false or null result stops the flow
                    // silently, without a toast or a submit.
                    if (result == true) {
                        submitUserInfo(ac, userInfo, thirdOCRResult)
                    }
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
        }
    }

    fun submitUserInfo(ac: BaseActivity, userInfo: CustomerProfile, thirdOCRResult: ThirdOcrResult?) {
        val identityImg = userInfo.identityImg
        val fatherName = userInfo.fatherName
        val motherName = userInfo.motherName
        val firstName = userInfo.firstName
        val middleName = userInfo.midName
        val lastName = userInfo.lastName
        val realName = userInfo.getRealname()
        val sex = userInfo.sex
        val curp = userInfo.identity
        val birthDate = userInfo.birthDate ?: ""
        var birthDateStamp = ""
        // birthDate must be a numeric millisecond string, because toLong throws on anything else.
        // For example, "0" becomes "7200000", which is two hours in milliseconds.
        if (birthDate.length > 0) {
            // shift the birth date by two hours
            birthDateStamp = (birthDate.toLong() + 1000 * 60 * 60 * 2).toString()
        }
        val birthDateStr = userInfo.birthDateStr
        val rfc = userInfo.taxNumber
        val industry = userInfo.industry

        val realNameReq = RealNameReq(
                identityImg = identityImg,
                fatherName = fatherName,
                motherName = motherName,
                firstName = firstName,
                midName = middleName,
                lastName = lastName,
                realname = realName,
                sex = sex,
                identity = curp,
                birthDateStr = birthDateStr,
                birthDate = birthDateStamp,
                taxNumber = rfc,
                industry = industry,
                ocrRecognizeInfo = thirdOCRResult
        )
        // This changes the shared profile object before the request returns, so its step stays "5"
        // even if the submit fails.
        if (isStepNotReached(userInfo.step, 5)) {
            realNameReq.step = "5"
            userInfo.step = "5"
        }
        // The observer keeps the same userInfo instance, including any step change made above, and
        // attaches it to the success result.
        api.newRealName(realNameReq).compose(SchedulersUtil.progressTransformer(ac))?.subscribe(UserInfoObserver(userInfo, this))
    }

    /**
     * submit user info observer
     */
    class UserInfoObserver(private val userInfo: CustomerProfile, private val viewModel: RealNameVM) : ResponseObserver<RealNameModel>() {

        override fun onSuccess(realNameModel: RealNameModel) {
            realNameModel.userInfo = userInfo
            viewModel.submitResult.value = realNameModel
        }

        override fun onFailure(e: BaseException) {
            // Only these two codes reach the screen through submitResult. Any other failure shows
            // a toast and leaves submitResult unchanged.
            if (e.code == CODE_COMPARE_ERROR || e.code == CODE_CURP_ERROR) {
                val realNameModel = RealNameModel(errorCode = e.code)
                viewModel.submitResult.value = realNameModel
            } else {
                ToastUtil.showToast(e.errorMsg)
            }
        }

    }

    /**
     * After the real name is saved: asks the server whether a liveness check is still needed;
     * the answer reaches the screen through livingRiskLiveData.
     */
    fun goNextStep(ac: BaseActivity) {
        // Passes the fixed type "realName" and false to the inherited liveness query.
        queryLivingRiskInfo(ac, LIVING_RISK_TYPE, false)
    }

    fun ocrRecognition(context: BaseActivity, photoPath: String, ocrRecognizeType: String) {
        // Set only when the request stage starts. If compression fails first, it is still 0, so
        // the requestTime reported on error is the current epoch time rather than a duration.
        var startRequestTime: Long = 0
        //ocr识别
        val dispose = Flowable.fromCallable {
            Logger.debug(TAG, "convertLocalImageToBase64...")
            // A null encoding becomes an empty string and is still sent as frontImageBase64.
            compressToBase64(photoPath) ?: ""
        }.subscribeOn(Schedulers.io())
                .flatMap {
                    Logger.debug(TAG, "OCRRecognize start...")
                    startRequestTime = System.currentTimeMillis()
                    val userInfo = UserSession.getUserInfo()
                    val params = createStringMap()
                    params["frontImageBase64"] = it
                    params["custId"] = userInfo.custId ?: ""
                    params["ocrType"] = ocrRecognizeType
                    params["mobile"] = userInfo.mbPhone ?: ""
                    // The 15-second timeout that follows covers the whole upstream, compression
                    // included. When it expires, a TimeoutException reaches doOnError.
                    return@flatMap api.ocrRecognize(params)
                }
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Runs on the main thread because of observeOn. Afterwards the error still
                    // reaches the subscribe error callback, which only logs it.
                    ToastUtil.showToast(context.resources.getString(R.string.str_error_network))
                    Logger.debug(TAG, "OCRRecognize error: $it")
                    EventTracker.trackEvent("ocr_recognition_error", mapOf<String, String>(
                            "errorMessage" to it.message.toString(),
                            "ocrRecognizeType" to ocrRecognizeType,
                            "requestTime" to (System.currentTimeMillis() - startRequestTime).toString()
                    ))
                }
                .doOnSubscribe {
                    // The loading indicator is hidden in doFinally, which also runs when the
                    // subscription is disposed by onStop, so it is not left showing.
                    context.showLoading()
                }
                .doFinally {
                    context.hideLoading()
                }
                .subscribe({ response: BaseResponse<ThirdOcrResult> ->
                    val result = response.result
                    Logger.debug(TAG, "OCRRecognition result code: ${response.code}; result: $result")
                    // A successful response goes to the TD handler only for the TD_OCR type; every
                    // other type uses the pass-checking handler.
                    if (response.isSuccess) {
                        if (ocrRecognizeType == OCRRecognizeType.TD_OCR.type) {
                            dealTDOCRResult(result)
                        } else {
                            dealAdvanceOCRResult(result)
                        }
                    } else {
                        val msg = response.msg
                        if (!msg.isNullOrEmpty())
                            ToastUtil.showToast(msg)
                        // Besides the server's own message, this one code is also tracked with
                        // toast_content "ocr_num_limit".
                        if (response.code == "500000102") {
                            EventTracker.trackEvent("apply_verified_submit_toast", mapOf(
                                    "toast_content" to "ocr_num_limit"
                            ))
                        }
                    }
                    // Tracked for both successful and unsuccessful responses, but not for stream
                    // errors, which end in doOnError instead.
                    EventTracker.trackEvent("ocr_recognition_request_time", mapOf<String, String>(
                            "ocrRecognizeType" to ocrRecognizeType,
                            "requestTime" to (System.currentTimeMillis() - startRequestTime).toString()
                    ))
                }, {
                    Logger.debug(TAG, "OCRRecognize subscription error: ${it.message}")
                })
        // Registering the subscription is what lets onStop cancel an OCR request that is still
        // running.
        disposables.add(dispose)
    }

    private fun dealTDOCRResult(result: ThirdOcrResult?) {
        Logger.debug(TAG, "dealTDOCRResult")
        // Published as received, with no check on pass, so observers must inspect the result
        // themselves.
        ocrResult.value = result
        EventTracker.trackEvent("apply_verified_front_ocr_result", mapOf<String, String>(
                "thirdparty" to "zenbeDex",
                "result" to result?.pass.toString()
        ))
    }

    private fun dealAdvanceOCRResult(result: ThirdOcrResult?) {
        Logger.debug(TAG, "dealAdvanceOCRResult")
        EventTracker.trackEvent("apply_verified_front_ocr_result", mapOf<String, String>(
                "thirdparty" to "advance",
                "result" to result?.pass.toString()
        ))
        // A missing result or a failed check leaves ocrResult unchanged and only shows a toast.
        if (result?.pass == true) {
            ocrResult.value = result
        } else {
            dealOCRError(result?.resultCode)
        }
    }

    private fun dealOCRError(errorCode: String?) {
        Logger.debug(TAG, "dealOCRErrorCode errorCode : $errorCode")
        // Null, unknown codes and the three listed codes all give the retake-front-photo message;
        // only TOO_MANY_CARDS and OCR_NO_RESULT get their own messages.
        val errorMessage = when (errorCode) {
            "NO_SUPPORTED_CARD",
            "PARAMETER_ERROR",
            "CARD_TYPE_NOT_MATCH",
            null -> {
                context.resources.getString(R.string.text_please_take_front_photo_again)
            }
            "TOO_MANY_CARDS" -> {
                context.resources.getString(R.string.text_please_sure_only_one_image)
            }
            "OCR_NO_RESULT" -> {
                context.resources.getString(R.string.text_could_not_recognize_photo)
            }
            else -> {
                context.resources.getString(R.string.text_please_take_front_photo_again)
            }
        }
        ToastUtil.showToast(errorMessage)
    }

    companion object {
        private const val TAG = "RealNameVM"
        /**
         * Both codes are compared against BaseException.code in UserInfoObserver.onFailure.
         */
        private const val CODE_COMPARE_ERROR = "400017"
        private const val CODE_CURP_ERROR = "500000005"
        private const val LIVING_RISK_TYPE = "realName"
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Logger.debug(TAG, "onStop....")
        // clear disposes the running OCR requests but keeps the container usable for later
        // ocrRecognition calls. Upload, validation and submit requests are not held here, so they
        // are not cancelled.
        disposables.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Beyond the base behaviour this only logs; the OCR subscriptions were already cleared in
        // onStop.
        super.onDestroy(owner)
        Logger.debug(TAG, "onDestroy....")

    }
}
