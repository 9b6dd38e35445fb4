package com.jalmezo.mexico.money

import permission.PermissionCallback
import logging.Logger
import com.alibaba.android.arouter.launcher.ARouter
import aai.v2liveness.Detector
import aai.v2liveness.GuardianLivenessDetectionSDK
import aai.v2liveness.LivenessBitmapCache
import ai.advance.liveness.lib.Market
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.liveness.detection.LivenessActivity
import com.bridenia.basic.base.BaseException
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.enum_.TDEventNode
import com.jalmezo.mexico.model.TDAntiFraudReq
import com.jalmezo.mexico.model.UploadImageModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createLinkedStringMap
import com.jalmezo.mexico.util.getPhotoPath
import com.jalmezo.mexico.util.isDoubleLoan
import com.jalmezo.mexico.util.mergeUserImages
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.LivenessDetectionVM
import com.jalmezo.mexico.util.BitmapSaver
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

@Route(path = "/money/LivenessDetectionActivity")
class LivenessDetectionActivity : BaseLivenessDetectionActivity<LivenessDetectionVM>() {
    private val trackExtras = mapOf("live_thirdparty" to "advance")
    private var livePhotoId: String = ""
    private var livenessId: String = ""

    private fun releaseResources() {
        Logger.d(TAG, "destroy...")
        compositeDisposable.clear()
        LivenessBitmapCache.reset()
    }

    private fun trackEvent(trackName: String, map: Map<String, String>) {
        val hashMap = createLinkedStringMap()
        hashMap.putAll(trackExtras)
        if (map.isNotEmpty()) hashMap.putAll(map)
        EventTracker.trackEvent(trackName, hashMap)
    }

    private fun checkLiveTimes(): Boolean {
        Logger.d(TAG, "checkLiveTimes remaining times:$liveRemainingCount")
        when {
            liveRemainingCount > 0 -> return true
            else -> {
                ToastUtil.showToast(resources.getString(R.string.text_liveness_detect_exceeded_times))
                return false
            }
        }
    }

    private fun assembleLivenessData(): String {
        Logger.d(TAG, "assembleLivenessData...")
        val jsonObject = JSONObject()
        jsonObject.put("livenessId", livenessId)
        jsonObject.put("code", "SUCCESS")
        jsonObject.put("currentTime", System.currentTimeMillis().toString())
        jsonObject.put("transactionId", LivenessBitmapCache.getTransactionId() ?: "")
        jsonObject.put("isPay", LivenessBitmapCache.isPayStrategy().toString())
        jsonObject.put("errorCode", LivenessBitmapCache.getResultCode() ?: "")
        jsonObject.put("errorMsg", LivenessBitmapCache.getMessage() ?: "")
        jsonObject.put("livePhotoId", livePhotoId)
        jsonObject.put("livenessSource", if (this.fromWhichPage == "2") "bind_bank_source" else "apply_source")
        return jsonObject.toString()
    }

    override fun bindTitleListeners() {
        super.bindTitleListeners()
        binding.btnStart.setOnSingleClickListener {
            trackFaceRecognition("start")
            if (isDeviceSupported()) {
                if (checkLiveTimes()) {
                    requestCameraPermission()
                }
            }
        }
    }

    fun initGuardianSdk() {
        EventTracker.trackEvent("advance_apply_live_sdk_stu")
        GuardianLivenessDetectionSDK.initStatic(application, "YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", Market.Mexico)
    }

    override fun initData() {
        super.initData()
        EventTracker.trackEvent("apply_live_tips_views",trackExtras)
        initGuardianSdk()
        viewModel?.run {
            ocrResultLiveData?.observe(this@LivenessDetectionActivity, {
                liveRemainingCount -= 1
                if (it && livenessId.isNotEmpty()) {
                    Logger.d(TAG, "upload livenessDetectionResult success...")
                    viewModel?.queryLivenessDetectionScore(this@LivenessDetectionActivity, livenessId, livePhotoId, isSuperProduct())
                }
            })
        }
        viewModel?.run {
            livenessScoreLiveData?.observe(this@LivenessDetectionActivity, {
                Logger.d(TAG, "liveness detect score result : ${it.livingStatus}")
                val map = createLinkedStringMap()
                var passed = 0
                if (it.livingStatus == "2" && it.similarityPass == "1") {
                    map["live_act_result"] = "live_pass"
                    passed = 1
                    val mp = mergeUserImages(userInfo, mutableMapOf("SELF" to livePhotoId))
                    viewModel?.updateUserInfo(this@LivenessDetectionActivity, mp, isSuperProduct())
                    submitLivenessData(
                        TDAntiFraudReq(
                            eventId = TDEventNode.IDV.code,
                            frontImage = getPhotoPath(userInfo, "FRONT"),
                            liveImage = livePhotoId
                        )
                    )
                } else {
                    val message = when (it.livingStatus) {
                        "2" -> resources.getString(R.string.text_liveness_test_failed_02)
                        else -> resources.getString(R.string.text_liveness_test_failed)
                    }
                    map["live_act_result"] = "live_donot_pass"
                    ToastUtil.showToast(message)
                    setStartButtonVisible(true)
                }
                trackEvent("apply_live_act_result", map)
                if (isSuperProduct()) {
                    trackEvent(
                        "loan_market_liveness_result",
                        mapOf("result" to if (passed == 0) "fail" else "success")
                    )
                }
                clearLivenessInfo()
                if (this@LivenessDetectionActivity.fromWhichPage == "2" && passed == 0) {
                    backPreviousPage(false)
                }
            })
        }
        viewModel?.run {
            commentSubmitLiveData?.observe(this@LivenessDetectionActivity, {
                if (it) {
                    if (this@LivenessDetectionActivity.fromWhichPage == "2") {
                        backPreviousPage(true)
                    } else {
                        EventTracker.trackEvent("apply_live_act_completion")
                        when {
                            isDoubleLoan(isSuperProduct()) || isSuperProduct() -> viewModel?.createOrder(this@LivenessDetectionActivity, userInfo, isSuperProduct = isSuperProduct())
                            else -> {
                                ARouter.getInstance().build("/money/AddBankActivity")
                                    .withString("status", "0")
                                    .navigation()
                                finish()
                            }
                        }
                    }
                }
            })
        }
        viewModel?.run {
            bindBankCardLiveData?.observe(this@LivenessDetectionActivity, {
                if (it.bizId.orEmpty().isEmpty()) return@observe
                EventTracker.trackEvent(
                    if (isDoubleLoan()) "reloan_submit_success" else "first_loan_submit_success"
                )
                navigateToWaitingForQuota()
                finish()
            })
        }
    }

    fun isDeviceSupported(): Boolean {
        val deviceHint = GuardianLivenessDetectionSDK.checkDeviceSupport()
        return when {
            deviceHint -> true
            else -> {
                ToastUtil.showToast(resources.getString(R.string.text_device_not_support_liveness_detection))
                false
            }
        }
    }

    fun upLoadLivePhoto() {
        Logger.d(TAG, "upLoadLivePhoto...")
        val imagePath = livePhotoPath + System.currentTimeMillis() + ".jpg"
        val dispose = Flowable.just("upload image")
            .subscribeOn(Schedulers.io())
            .flatMap {
                val livenessBitmap = LivenessBitmapCache.decodeBitmap()
                if (livenessBitmap != null) {
                    val saveImage = BitmapSaver.saveBitmap(imagePath, livenessBitmap, 150)
                    if (saveImage.isNullOrEmpty()) {
                        Logger.d(TAG, "livenessBitmap is null or save image error")
                        Flowable.error(Exception(resources.getString(R.string.text_upload_image_failed)))
                    } else viewModel?.uploadFile(imagePath)
                } else {
                    Logger.d(TAG, "livenessBitmap is null or save image error")
                    Flowable.error(Exception(resources.getString(R.string.text_upload_image_failed)))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { ToastUtil.showToast(it.message) }
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeWith(object : ResponseObserver<UploadImageModel>() {
                override fun onSuccess(t: UploadImageModel) {
                    Logger.d(TAG, "uploadImage success")
                    livePhotoId = t.serverPath.orEmpty()
                    val livenessData = assembleLivenessData()
                    LivenessBitmapCache.reset()
                    viewModel?.uploadOcrOrLivenessResult(this@LivenessDetectionActivity, livenessData, "73", isSuperProduct())
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                    setStartButtonVisible(true)
                }
            })
        compositeDisposable.add(dispose)
    }

    fun clearLivenessInfo() {
        Logger.d(TAG, "clearLivenessInfo...")
        livePhotoId = ""
        livenessId = ""
        LivenessBitmapCache.reset()
    }

    fun startLiveness() {
        Logger.d(TAG, "startLiveness...")
        EventTracker.trackEvent("apply_live_tips_ck",trackExtras)
        if (isSuperProduct()) {
            trackEvent("loan_market_liveness", linkedMapOf())
        }
        clearLivenessInfo()
        GuardianLivenessDetectionSDK.setCustomActions(
            false,
            Detector.DetectionType.POS_YAW,
            Detector.DetectionType.MOUTH,
            Detector.DetectionType.BLINK
        )
        GuardianLivenessDetectionSDK.setDebugMode(true)
        startActivityForResult(Intent(this, LivenessActivity::class.java), 9996)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            9996 -> {
                val map = createLinkedStringMap()
                val livenessId = LivenessBitmapCache.getSessionId() ?: ""
                var errorCode = LivenessBitmapCache.getResultCode() ?: ""
                map["liveness_id"] = livenessId
                map["error_code"] = errorCode
                map["error_message"] = LivenessBitmapCache.getMessage() ?: ""
                map["transaction_id"] = LivenessBitmapCache.getTransactionId() ?: ""
                Logger.d(TAG, "Detection success livenessId : $livenessId")
                when {
                    LivenessBitmapCache.isSuccess() && livenessId.isNotEmpty() -> {
                        trackFaceRecognition("success", true)
                        this.livenessId = livenessId
                        map["live_capture_result"] = "capture_success"
                        setStartButtonVisible(false)
                        upLoadLivePhoto()
                    }
                    else -> {
                        trackFaceRecognition("fail", true)
                        Logger.d(TAG, "Detection failed,errorCode: $errorCode")
                        clearLivenessInfo()
                        map["live_capture_result"] = "capture_fail"
                        setStartButtonVisible(true)
                        ToastUtil.showToast(LivenessBitmapCache.getMessage())
                    }
                }
                trackEvent("apply_live_act_capture", map)
            }
        }
    }

    private fun requestCameraPermission() {
        requestPermission(object : PermissionCallback {
            override fun onGranted() {
                startLiveness()
            }

            override fun onDenied(permissions: MutableList<String>) {
            }
        }, true, listOf(android.Manifest.permission.CAMERA))
    }

    private fun trackFaceRecognition(detail: String, isStatus: Boolean = false) {
        when {
            isStatus -> EventTracker.trackStatusEvent("faceRecognition", detail)
            else -> EventTracker.trackButtonEvent("faceRecognition", detail)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) releaseResources()
    }

    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        trackParams.run {
            this["switchback_cnt"] = backgroundCount
            this["eventType"] = "pageview"
        }
        EventTracker.trackPageView("faceRecognition", trackParams)
    }

    private fun setStartButtonVisible(isShow: Boolean) {
        binding.btnStart.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAG = "LivenessDetectionActivity"
    }
}
