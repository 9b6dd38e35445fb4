/*
 * Runs a liveness check against a face verification host in two network steps. getBizToken sends
 * the signed request with an image, and BizTokenCallback posts the returned token to
 * bizTokenLiveData. verifyFace sends a token with the captured data, and VerifyFaceCallback posts
 * the parsed result to verifyResultLiveData2. downloadFrontImage fetches an image on an io thread
 * into imageData. Each request shows the activity's loading indicator and its callback hides it;
 * failures are toasted and tracked with the shared params map plus the status code.
 */
package com.jalmezo.mexico.viewModel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import logging.Logger
import net.ApiCallback
import net.NetClient
import com.google.gson.Gson
import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.model.FaceBizTokenModel
import com.jalmezo.mexico.model.FaceVerifyResult
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.third.FirebaseCommonUtil
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createStringMap
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class LivenessDetectionVM(application: Application) : ProjectBaseVM(application) {

    /** The face verification host: the system property [FACE_HOST_PROPERTY], else FaceID's own. */
    val baseUrl: String = (System.getProperty(FACE_HOST_PROPERTY)?.takeIf { it.isNotBlank() }
        ?: "https://api-sgp.megvii.com").trim().trimEnd('/')
    /**
     * Both callbacks copy this into every failure event before adding errorCode and, when a body
     * parses, errorMessage.
     */
    private val params = mapOf(
        "live_thirdparty" to "faceid"
    )

    /**
     * Set only when a download returned a non-empty array, so observers never receive null or zero
     * bytes here.
     */
    val imageData = MutableLiveData<ByteArray>()
    /**
     * Receives the token from get_biz_token, or an empty string when the response has no
     * biz_token.
     */
    val bizTokenLiveData = MutableLiveData<String>()
    /**
     * Receives the parsed verify response; nothing is posted when the body is null, empty or fails
     * to parse.
     */
    val verifyResultLiveData2 = MutableLiveData<FaceVerifyResult>()

    companion object {
        const val FACE_HOST_PROPERTY = "mexico.face.host"
    }
    fun getBizToken(
        context: BaseActivity,
        sign: String,
        userId: String,
        image: ByteArray
    ) {
        // BizTokenCallback hides this in both onSuccess and onFailure, so the callback passed
        // below must be the one that pairs with it.
        context.showLoading()
        val netClient = NetClient.instance
        val url = "$baseUrl/faceid/v3/sdk/get_biz_token"
        // Returns at once; the token arrives later through BizTokenCallback, not from this method.
        netClient.requestBizToken(
            context,
            url,
            sign,
            "hmac_sha1",
            "meglive",
            0,
            "",
            "",
            userId,
            image,
            BizTokenCallback(context,this)
        );
    }

    fun downloadFrontImage(context: BaseActivity, imageUrl: String): Disposable {
        // Written by doOnNext on the io thread and read in the subscriber on the main thread,
        // after observeOn hands the item over.
        var imageData: ByteArray? = null
        // The emitted string only triggers the chain; the actual work happens in doOnNext.
        return Flowable.just("upload image")
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                context.showLoading()
            }
            .doOnNext {
                // downloadImage catches its own exceptions and returns null, so a failed download
                // still reaches the subscriber as a null value instead of an error.
                imageData = downloadImage(imageUrl)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs once on completion, error or disposal, so loading is hidden even when the
                // returned Disposable is disposed early.
                context.hideLoading()
            }
            .subscribe(
                {
                    // Null means the download threw; an empty array means no bytes came back. Both
                    // leave the LiveData unchanged.
                    if (imageData == null || imageData!!.isEmpty()) {
                        Logger.d("LivenessDetectionVM", "subscribe downloadFrontImage fail...")
                    } else {
                        // this.imageData is the LiveData field; the bare imageData is the local
                        // captured above.
                        this.imageData.value = imageData
                    }
                }
            )
    }

    /**
     * Blocking network read, so it must run off the Android main thread, as downloadFrontImage
     * does on Schedulers.io().
     */
    private fun downloadImage(imageUrl: String): ByteArray? {
        return try {
            val start = System.currentTimeMillis()
            Logger.d("LivenessDetectionVM", "downloadFrontImage start...")
            val url: URL = URL(imageUrl)
            val connection = url.openConnection()
            // A non-HTTP URL makes this cast throw, and the catch below turns that into null.
            val httpUrlConnection = connection as HttpURLConnection
            // Each limit is 15 s, one for connecting and one for any single read wait, so a
            // stalled server ends in an exception instead of holding the io thread.
            httpUrlConnection.connectTimeout = 15000
            httpUrlConnection.readTimeout = 15000
            val inputStream: InputStream = httpUrlConnection.inputStream
            val toByteArray = inputStream.readBytes()
            inputStream.close()
            Logger.d("LivenessDetectionVM", "downloadFrontImage finish size: ${toByteArray.size}, downloadTime:${System.currentTimeMillis() - start}")
            toByteArray
        } catch (e: Exception) {
            // A bad URL, a timeout or an HTTP error status thrown from inputStream all end here
            // and yield null.
            FirebaseCommonUtil.recordError(e)
            Logger.d("LivenessDetectionVM", "downloadFrontImage exception...")
            null
        }
    }

    /**
     * Outcome arrives in VerifyFaceCallback, which either posts to verifyResultLiveData2 or toasts
     * and tracks the error.
     */
    fun verifyFace(
        context: BaseActivity,
        sign: String,
        token: String,
        data: ByteArray
    ) {
        context.showLoading()
        val netClient = NetClient.instance
        val url = "$baseUrl/faceid/v3/sdk/verify"
        netClient.postVerify(
            context, url, sign, "hmac_sha1",
            token, data, VerifyFaceCallback(context, this)
        )
    }

    /**
     * Cancels only the NetClient requests registered under this activity, such as the getBizToken
     * and verifyFace calls that passed it.
     */
    fun cancelAllRequests(context: Activity) {
        Logger.d("LivenessDetectionVM", "cancelAllRequest...")
        NetClient.instance.cancelRequests(context)
    }

    /**
     * Hides loading, then posts the token on success or toasts and tracks the failure.
     */
    class BizTokenCallback(
        private val activity: BaseActivity,
        private val vm: LivenessDetectionVM
    ) : ApiCallback {

        override fun onFailure(statusCode: Int, responseBody: ByteArray?) {
            activity.hideLoading()
            val eventParams = createStringMap().apply {
                putAll(vm.params)
                put("errorCode", statusCode.toString())
            }
            // With no body, only the errorCode event is sent and no toast is shown.
            if (responseBody != null) {
                val result = String(responseBody)
                Logger.d(
                    "LivenessDetectionVM",
                    "getBizToken onFailure statusCode=$statusCode, responseBody :$result"
                )
                // For status -1 the body is shown as a plain message instead of being parsed as
                // JSON.
                if (statusCode == -1) {
                    ToastUtil.showToast(result)
                } else {
                    try {
                        val model = Gson().fromJson(result, FaceBizTokenModel::class.java)
                        // A JSON "null" body makes fromJson return null, so the toast and
                        // errorMessage then get an empty string.
                        val error = model?.error ?: ""
                        eventParams["errorMessage"] = error
                        ToastUtil.showToast(error)
                    } catch (e: Exception) {
                        FirebaseCommonUtil.recordError(e)
                    }
                }
            }
            // Tracked for every failure, whether or not a body came back or parsed.
            EventTracker.trackEvent("getBizTokenFail", eventParams)
        }

        override fun onSuccess(responseBody: String?) {
            try {
                activity.hideLoading()
                Logger.d("LivenessDetectionVM", "getBizToken onSuccess result : $responseBody")
                val model = Gson().fromJson(responseBody, FaceBizTokenModel::class.java)
                // A missing token still posts an empty string, so observers must check for it
                // themselves.
                val biz_token = model?.biz_token ?: ""
                vm.bizTokenLiveData.value = biz_token

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Mirrors BizTokenCallback, but parses FaceVerifyResult and tracks failures as verifyFaceFail.
     */
    class VerifyFaceCallback(
        private val activity: BaseActivity,
        private val vm: LivenessDetectionVM
    ) : ApiCallback {

        override fun onFailure(statusCode: Int, responseBody: ByteArray?) {
            activity.hideLoading()
            val eventParams = createStringMap().apply {
                putAll(vm.params)
                put("errorCode", statusCode.toString())
            }
            if (responseBody != null) {
                val result = String(responseBody)
                Logger.d(
                    "LivenessDetectionVM",
                    "verifyFace onFailure statusCode=$statusCode, responseBody :$result"
                )
                if (statusCode == -1) {
                    ToastUtil.showToast(result)
                } else {
                    try {
                        val model = Gson().fromJson(result, FaceVerifyResult::class.java)
                        val error = model?.error ?: ""
                        eventParams["errorMessage"] = error
                        ToastUtil.showToast(error)

                    } catch (e: Exception) {
                        FirebaseCommonUtil.recordError(e)
                    }
                }
            }
            EventTracker.trackEvent("verifyFaceFail", eventParams)
        }

        override fun onSuccess(responseBody: String?) {
            Logger.d("LivenessDetectionVM", "verifyFace onSuccess....")
            activity.hideLoading()
            // Null or empty bodies post nothing, so observers of verifyResultLiveData2 get no
            // signal in that case.
            if(!responseBody.isNullOrEmpty()){
                try {
                    val model = Gson().fromJson(responseBody, FaceVerifyResult::class.java)
                    vm.verifyResultLiveData2.value = model
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
