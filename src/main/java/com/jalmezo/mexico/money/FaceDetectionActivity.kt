/*
 * Runs a liveness check against the user's ID-card front image and carries a passing result on to
 * the loan flow. Loading starts in initData: it signs a request, fetches the front image's URI and
 * then its bytes, and registers observers on the view model's LiveData that drive each later step.
 * A tap on start checks remaining attempts and camera permission, then fetches a biz token.
 * MegLiveManager then pre-detects and detects. Its result is verified, the best frame is uploaded,
 * and a liveness record is posted. The activity then either routes to bank binding, creates an
 * order or returns to the calling page. frontImageBytes, signature, expireTime and serverPhotoPath
 * are shared across these asynchronous steps.
 */
package com.jalmezo.mexico.money

import android.Manifest
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.bridenia.basic.base.BaseException
import com.bridenia.basic.base.BaseResponse
import com.megvii.meglive_sdk.listener.DetectCallback
import com.megvii.meglive_sdk.listener.PreCallback
import com.megvii.meglive_sdk.manager.MegLiveManager
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.enum_.TDEventNode
import com.jalmezo.mexico.model.IdCardImageModel
import com.jalmezo.mexico.model.FaceVerifyResult
import com.jalmezo.mexico.model.TDAntiFraudReq
import com.jalmezo.mexico.model.UploadImageModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.BitmapSaver
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.sign.SignatureUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createLinkedStringMap
import com.jalmezo.mexico.util.isDoubleLoan
import com.jalmezo.mexico.util.mergeUserImages
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.LivenessDetectionVM
import app.logging.AppConfig
import common.ImageCodec
import logging.Logger
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import permission.PermissionCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Implements both MegLiveManager callbacks, so the SDK reports preparation and detection results
 * straight back to this activity.
 */
@Route(path = "/money/FaceDetectionActivity")
class FaceDetectionActivity : BaseLivenessDetectionActivity<LivenessDetectionVM>(),
    DetectCallback, PreCallback {

    companion object {

    }

    /**
     * Expiry of the current signature, in epoch seconds; queryBizToken compares the clock against
     * it to decide whether to re-sign.
     */
    private var expireTime: Long = 0
    /**
     * Merged into every event sent through the private trackEvent, and passed directly to several
     * other events.
     */
    private val baseTrackParams = mapOf("live_thirdparty" to "faceid")
    private val megLiveManager by lazy { MegLiveManager.getInstance() }
    /**
     * Holds at most the one FRONT server path from loadFrontImage; the file URI observer and the
     * anti-fraud request both read its first entry.
     */
    private val frontImagePaths = mutableListOf<String>()
    /**
     * Stays empty until the best frame uploads; the OCR/liveness observer uses emptiness to tell a
     * failed attempt from a successful one.
     */
    private var serverPhotoPath: String = ""
    /**
     * Null until the download completes; queryBizToken refuses to start without it.
     */
    private var frontImageBytes: ByteArray? = null
    private var signature = ""

    /**
     * Called from onPause only when the activity is finishing, so a temporary pause keeps pending
     * requests alive.
     */
    private fun releaseResources() {
        Logger.d("FaceDetectionActivity", "destroy...")
        compositeDisposable.clear()
        frontImageBytes = null
        viewModel?.cancelAllRequests(this)
    }

    override fun initData() {
        super.initData()
        EventTracker.trackEvent("apply_live_tips_views", baseTrackParams)
        initFaceSign()
        loadFrontImage()
        // Fires after getFetchFileUri and downloads only the URI whose key matches the stored
        // front path; the disposable is tracked so releaseResources can cancel it.
        viewModel?.fileUriLiveData?.observe(this) { map ->
            map.keys.forEach { key ->
                if (key == frontImagePaths[0]) {
                    viewModel?.downloadFrontImage(this, map[key] ?: "")?.let {
                        compositeDisposable.add(it)
                    }
                }
            }
        }
        viewModel?.imageData?.observe(this) {
            frontImageBytes = it
        }
        // A returned biz token starts the SDK's preparation phase, which reports back through
        // onPreStart and onPreFinish.
        viewModel?.bizTokenLiveData?.observe(this) {
            megLiveManager.preDetect(
                this, it, null, viewModel?.baseUrl,
                this
            )
        }
        // Verification passes only if the result code is accepted and the confidence is strictly
        // above the e4 threshold.
        viewModel?.verifyResultLiveData2?.observe(this) { result ->
            var confidence = result.verification?.ref1?.confidence ?: ""
            // Both scores arrive as strings and default to empty, which makes the numeric
            // comparison below fail.
            var e4 = result.verification?.ref1?.thresholds?.e4 ?: ""
            var isSuccess = true
            var errorMsg = ""
            if (result.result_code == "1000" || result.result_code == "2000") {
                // Example: confidence "78.5" and e4 "74.0" gives 78.5 > 74.0, so the photo is
                // uploaded. Equal values, or either value not being a number, lead to the failure
                // branch.
                if (confidence.toBigDecimalOrNull()?.let { c -> e4.toBigDecimalOrNull()?.let { c > it } } == true) {
                    uploadLivePhoto(result)
                } else {
                    isSuccess = false
                    setStartButtonVisible(true)
                    errorMsg = resources.getString(R.string.text_liveness_test_failed_02)
                }
            } else {
                isSuccess = false
                setStartButtonVisible(true)
                errorMsg = resources.getString(R.string.text_liveness_test_failed)
            }
            // A failed attempt still posts a liveness record, but without an uploaded photo, so
            // serverPhotoPath is not set by it.
            if (!isSuccess) {
                ToastUtil.showToast(errorMsg)
                uploadLiveRecord(result)
            }
            val trackParams = createLinkedStringMap()
            trackParams["live_act_result"] = result.result_code.toString()
            trackParams["live_act_message"] = result.result_message ?: ""
            trackParams["live_confidence_score"] = confidence
            trackParams["live_e4_score"] = e4
            trackEvent("apply_live_act_result", trackParams)
            // The extra market event is sent only for the super-product flow.
            if (isSuperProduct())
                trackEvent("loan_market_liveness_result", mapOf("result" to if (isSuccess) "success" else "fail"))
        }
        // Reacts to the liveness record upload, whether the attempt passed or failed.
        viewModel?.ocrResultLiveData?.observe(this) { isSubmit ->
            if (fromWhichPage == "2" && serverPhotoPath.isEmpty()) {
                // When opened from page "2" and no photo was uploaded, the activity returns to the
                // caller with a failure result before any attempt is counted.
                backPreviousPage(false)
                return@observe
            }
            // Each record that reaches this point uses up one attempt; checkLiveDetectTimes blocks
            // new attempts at zero.
            liveRemainingCount -= 1
            // Continuing needs both a submit flag and an uploaded photo, so failed attempts stop
            // here.
            if (isSubmit && serverPhotoPath.isNotEmpty()) {
                Logger.d("FaceDetectionActivity", "upload livenessDetectionResult success...")
                //缓存 userInfo
                val updatedImages = mergeUserImages(userInfo, mutableMapOf("SELF" to serverPhotoPath))
                // Saves the uploaded selfie path under "SELF" in the user's merged image map.
                viewModel?.updateUserInfo(this, updatedImages, isSuperProduct())
                // The anti-fraud payload pairs the stored ID front path with the new live photo
                // path.
                val liveAction = TDAntiFraudReq(
                    eventId = TDEventNode.IDV.code,
                    frontImage = frontImagePaths.first(),
                    liveImage = serverPhotoPath
                )
                submitLivenessData(liveAction)
            }
        }
        // Runs once the liveness data has been submitted and chooses where the user goes next.
        viewModel?.commentSubmitLiveData?.observe(this) {
            if (it) {
                if (fromWhichPage == "2") {
                    backPreviousPage(true)
                    return@observe
                }
                EventTracker.trackEvent("apply_live_act_completion", baseTrackParams)
                // Only a first loan outside the super-product flow is sent to add a bank card;
                // every other case creates an order directly.
                if (!isDoubleLoan(isSuperProduct()) && !isSuperProduct()) {
                    ARouter.getInstance().build("/money/AddBankActivity").withString("status", "0").navigation()
                    finish()
                } else {
                    viewModel?.createOrder(this, userInfo, isSuperProduct = isSuperProduct())
                }
            }
        }
        // An order counts as created only when a non-empty bizId comes back; then the quota
        // waiting screen opens and this activity closes.
        viewModel?.bindBankCardLiveData?.observe(this) {
            if (!it.bizId.isNullOrEmpty()) {
                EventTracker.trackEvent(if (isDoubleLoan()) "reloan_submit_success" else "first_loan_submit_success")
                navigateToWaitingForQuota()
                finish()
            }
        }
    }

    /**
     * Hidden while verification and upload run, and shown again after any failure so the user can
     * retry.
     */
    private fun setStartButtonVisible(isShow: Boolean) {
        binding.btnStart.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Produces the signature used both for the biz token request and for face verification.
     */
    private fun initFaceSign() {
        Logger.d("FaceDetectionActivity", "initFaceSign...")
        val currentTime = System.currentTimeMillis() / 1000
        // Example: at 1,700,000,000,000 ms, currentTime is 1,700,000,000 s and expireTime is
        // 1,700,018,000 s, which is 5 × 60 × 60 × 1000 ms later.
        expireTime = (System.currentTimeMillis() + 5 * 60 * 60 * 1000) / 1000
        Logger.d("FaceDetectionActivity", "currentTime:$currentTime, expireTime:$expireTime")
        // The key pair depends on whether AppConfig reports a debug build.
        val secretKey = if (AppConfig.isDebug(this)) "YOUR_API_SECRET_A" else "YOUR_API_SECRET_B"
        val accessKey = if (AppConfig.isDebug(this)) "YOUR_API_KEY_A" else "YOUR_API_KEY_B"
        signature = SignatureUtil.sign(accessKey, secretKey, currentTime, expireTime)
    }

    /**
     * Builds a fresh map on each call. Keys in params override the base entries, and an empty
     * params map sends only the base entries.
     */
    private fun trackEvent(trackName: String, params: Map<String, String>) {
        val trackParams = createLinkedStringMap()
        trackParams.putAll(baseTrackParams)
        if (params.isNotEmpty()) trackParams.putAll(params)
        EventTracker.trackEvent(trackName, trackParams)
    }

    override fun bindTitleListeners() {
        super.bindTitleListeners()
        // The single-click listener keeps a double tap from starting two attempts.
        binding.btnStart.setOnSingleClickListener {
            checkLiveDetectTimes()
        }
    }

    /**
     * Adds the background switch count to the page-view parameters.
     */
    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        trackParams["switchback_cnt"] = backgroundCount
        EventTracker.trackPageView("faceRecognition", trackParams)
    }

    /**
     * When isSuccess is true the event is sent as a status event, otherwise as a button event.
     */
    fun trackFaceRecognition(status: String, isSuccess: Boolean = false) {
        if (isSuccess)
            EventTracker.trackStatusEvent("faceRecognition", status)
        else
            EventTracker.trackButtonEvent("faceRecognition", status)

    }

    fun requestCameraPermission() {
        requestPermission(
            object : PermissionCallback {
                // The token request starts only after camera permission is granted.
                override fun onGranted() = queryBizToken()
            },
            superProduct = true,
            permissions = listOf(Manifest.permission.CAMERA)
        )
    }

    fun queryBizToken() {
        Logger.d("FaceDetectionActivity", "queryBizToken...")
        // If the front image bytes have not arrived yet, no token is requested and a toast tells
        // the user the download failed.
        frontImageBytes?.let {
            // Re-signs if the 5-hour window has run out, so an activity left open for a long time
            // still sends a valid signature.
            if (System.currentTimeMillis() / 1000 >= expireTime) {
                Logger.d("FaceDetectionActivity", "queryBizToken reset sign...")
                initFaceSign()
                EventTracker.trackEvent("face_detection_reset_signature")
            }
            viewModel?.getBizToken(this, signature, userInfo.mid ?: "", it)
        } ?: ToastUtil.showToast(getString(R.string.text_failed_download_front_image))
    }

    /**
     * The tap is tracked before the limit check, so attempts blocked by the limit are still
     * recorded.
     */
    fun checkLiveDetectTimes() {
        trackFaceRecognition("start")
        EventTracker.trackEvent("apply_live_tips_ck", baseTrackParams)
        if (isSuperProduct())
            trackEvent("loan_market_liveness", mapOf())
        Logger.d("FaceDetectionActivity", "checkLiveDetectTimes remaining times:${liveRemainingCount}")
        if (liveRemainingCount <= 0) {
            ToastUtil.showToast(getString(R.string.text_liveness_detect_exceeded_times))
            return
        }
        requestCameraPermission()
    }

    /**
     * Receives the SDK's detection result and, on success, passes the token and returned data on
     * to verifyFace.
     */
    override fun onDetectFinish(token: String, errorCode: Int, errorMessage: String?, data: String?) {
        Logger.d("FaceDetectionActivity", "onDetectFinish errorCode:" + errorCode + ", errorMessage:" + errorMessage)
        val trackParams = createLinkedStringMap()
        trackParams["errorCode"] = errorCode.toString()
        // Success needs error code 1000 and non-empty data. Anything else shows the SDK's message
        // and brings the start button back.
        if (errorCode == 1000 && !data.isNullOrEmpty()) {
            trackFaceRecognition("success", true)
            trackParams["live_capture_result"] = "capture_success"
            setStartButtonVisible(false)
            viewModel?.verifyFace(this, signature, token, data.toByteArray())
        } else {
            // Failed captures are tracked as a status event with "fail".
            trackFaceRecognition("fail", true)
            trackParams["live_capture_result"] = "capture_fail"
            setStartButtonVisible(true)
            ToastUtil.showToast(errorMessage ?: "")
        }
        trackEvent("apply_live_act_capture", trackParams)
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            releaseResources()
        }
    }

    /**
     * Ends the loading shown in onPreStart. On error code 1000 detection starts; otherwise only
     * the SDK's message is shown.
     */
    override fun onPreFinish(token: String?, errorCode: Int, errorMessage: String?) {
        Logger.d("FaceDetectionActivity", "onPreFinish errorCode:$errorCode, errorMessage:$errorMessage")
        val trackParams = createLinkedStringMap()
        trackParams["errorCode"] = errorCode.toString()
        trackEvent("onPreFinish", trackParams)
        hideLoading()
        if (errorCode == 1000) {
            // Detection type 0 is set right before each start.
            megLiveManager.setVerticalDetectionType(0)
            megLiveManager.startDetect(this)
        } else {
            ToastUtil.showToast(errorMessage ?: "")
        }
    }

    override fun onPreStart() {
        Logger.d("FaceDetectionActivity", "onPreStart....")
        showLoading()
    }

    /**
     * Saves the best frame and uploads it on an IO thread, then handles the result on the main
     * thread. The parameter is the whole verification result, not a path.
     */
    private fun uploadLivePhoto(livenessPicPath: FaceVerifyResult) {
        Logger.d("FaceDetectionActivity", "upLoadLivePhoto...")
        // The file name ends in the current milliseconds, so each attempt writes a new .jpg.
        val fileName = "${livePhotoPath}${System.currentTimeMillis()}.jpg"
        Flowable.just("upload image")
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Save the best frame to a local file before uploading it
                val imageBest = livenessPicPath.images?.image_best ?: ""
                // A missing best frame, or a save that returns an empty path, becomes an upload
                // error shown as a toast.
                if (imageBest.isNotEmpty()) {
                    // The best frame arrives as base64 and is decoded into a bitmap before saving.
                    val savedPath = BitmapSaver.saveBitmap(fileName, ImageCodec.base64ToBitmap(imageBest), 150)
                    if (!savedPath.isNullOrEmpty()) {
                        return@flatMap viewModel?.uploadFile(fileName)
                    }
                }
                Logger.d("FaceDetectionActivity", "livenessBitmap is null or save image error")
                Flowable.error<BaseResponse<UploadImageModel>>(
                    Exception(resources.getString(R.string.text_upload_image_failed))
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                ToastUtil.showToast(it.message)
            }
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeWith(object : ResponseObserver<UploadImageModel>() {
                override fun onSuccess(responseInfo: UploadImageModel) {
                    Logger.d("FaceDetectionActivity", "uploadImage success")
                    // Storing the server path here is what lets the OCR/liveness observer go on to
                    // submit.
                    serverPhotoPath = responseInfo.serverPath ?: ""
                    // The record posted next carries the uploaded photo's server id.
                    livenessPicPath.livePhotoId = serverPhotoPath
                    uploadLiveRecord(livenessPicPath)
                }

                override fun onFailure(error: BaseException) {
                    ToastUtil.showToast(error.errorMsg)
                }
            })
            .let { compositeDisposable.add(it) }
    }

    /**
     * Reads the ID-card images saved as JSON on userInfo. With no JSON, no server or photo paths,
     * or no FRONT entry, it stops without loading anything, so a later attempt shows the
     * download-failed toast.
     */
    fun loadFrontImage() {
        Logger.d("FaceDetectionActivity", "loadFrontImage...")
        val v = Gson().fromJson(userInfo.identityImg ?: "", IdCardImageModel::class.java)
        v ?: return
        val serverPaths = v.serverPaths
        val photoPaths = v.photoPaths

        if (serverPaths.isNullOrEmpty() || photoPaths.isNullOrEmpty()) return

        val frontImage = serverPaths["FRONT"] ?: ""
        if (frontImage.isNotEmpty()) {
            frontImagePaths.add(frontImage.toString())
            // Requests the front image's URI, which the fileUriLiveData observer turns into a
            // download.
            viewModel?.getFetchFileUri(this, frontImagePaths)
        }
    }

    /**
     * Posts the verification result as JSON with type "81", for both passed and failed attempts.
     */
    fun uploadLiveRecord(livenessResult: FaceVerifyResult) {
        Logger.d("FaceDetectionActivity", "uploadLiveRecordData...")
        // Clearing images drops the base64 frames from the JSON, because Gson leaves out null
        // fields by default.
        livenessResult.images = null
        livenessResult.currentTime = System.currentTimeMillis().toString()
        // The source label tells bank-binding attempts (page "2") apart from application attempts.
        livenessResult.livenessSource = if (fromWhichPage == "2") "bind_bank_source" else "apply_source"
        val resultJson = Gson().toJson(livenessResult)
        Logger.d("FaceDetectionActivity", "uploadLiveRecordData livenessResult:$resultJson")
        viewModel?.uploadOcrOrLivenessResult(this, resultJson, type = "81", isSuperProduct())
    }
}
