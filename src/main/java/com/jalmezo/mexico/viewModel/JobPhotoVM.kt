/*
 * Uploads work-proof photos and office-site photo references for the signed-in user. uploadFile
 * builds a signed multipart form around a local file and returns the upload stream, or null. The
 * submit methods subscribe to that stream through a progress transformer, publish the server's
 * image model to photoUploadResult and show a toast on failure. Office-site photos go through a
 * separate update call that sets uploadSuccess.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.AppKeyProvider
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.UploadImageModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.sign.SignatureUtil
import io.reactivex.Flowable
import java.io.File
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class JobPhotoVM(application: Application) : ProjectBaseVM(application) {
    val photoUploadResult = MutableLiveData<UploadImageModel>()
    val uploadSuccess = MutableLiveData<Boolean>()

    /**
     * Returns null for an invalid path or when building the form throws, since any exception is
     * printed and not rethrown; callers must treat null as no request.
     */
    override fun uploadFile(filePath: String?): Flowable<BaseResponse<UploadImageModel>>? {
        try {
            if (StringUtils.isValidText(filePath)) {
                val file = File(filePath)
                //请求参数
                val params = TreeMap<String, Any>()
                // params is a TreeMap, so its keys stay sorted; the signature covers these fixed
                // and user fields, and the loop below writes the same map in that same order.
                params["appName"] = "HolaPresto"
                params["version"] = "5.0.0"
                params["mid"] = AppSettings.userMid
                params["clientId"] = AppKeyProvider.appKey
                params["userNo"] = AppSettings.userNo
                val staticKey = AppSettings.staticKey
                //签署公共请求参数
                val sign = SignatureUtil.addSign(params, staticKey)
                // The sign entry is added only after signing, so it is not part of its own input.
                params["sign"] = sign

                //表单对象，这里只有参数和图片都是文件的普通表单数据，所以我们这里把表单的type设置为MultipartBody.FORM
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                for (key in params.keys) {
                    val value = params[key]
                    // A null value throws at value!! and a non-String value fails the cast; either
                    // exception reaches the catch below, which makes the method return null.
                    value!!
                    val content = value as String
                    builder.addFormDataPart(key, content)
                }
                builder.addFormDataPart(
                    "file",
                    file.name,
                    RequestBody.create("text/plain".toMediaTypeOrNull(), file)
                )
                val body = builder.build()


                return api.uploadFile(body)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     *  提交工作证明
     *
     */
    fun submitWorkProof(ac: BaseActivity, workProofPaths: String) {
        val flowable = uploadFile(workProofPaths)
        // If uploadFile returned null, the safe calls skip compose and subscribe, so nothing is
        // sent and no feedback appears.
        flowable?.compose(SchedulersUtil.progressTransformer(ac))
            ?.subscribe(object : ResponseObserver<UploadImageModel>() {
                override fun onSuccess(t: UploadImageModel) {
                    photoUploadResult.value = t
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }


    fun submitWorkProofFile(ac: BaseActivity, workProofPaths: String) {
        // Unlike submitWorkProof, this checks that the file exists first, and a missing file ends
        // the call with no upload.
        if (File(workProofPaths).exists()) {
            val flowable = uploadFile(workProofPaths)
            flowable?.compose(SchedulersUtil.progressTransformer(ac))
                ?.subscribe(object : ResponseObserver<UploadImageModel>() {
                    override fun onSuccess(t: UploadImageModel) {
                        photoUploadResult.value = t
                    }

                    override fun onFailure(e: BaseException) {
                        ToastUtil.showToast(e.errorMsg)
                    }
                })
        }
    }

    fun submitOfficeSitePhotos(ac: BaseActivity, workImage:String) {
        val params = createStringMap()
        params["officeSiteProvePhotos"] = workImage
        // Only the officeSiteProvePhotos entry is sent; success sets uploadSuccess to true, and
        // failure only shows a toast, so this method never sets it to false.
        api.updateOfficeSiteProve(params).compose(
            SchedulersUtil.progressTransformer(ac)
        ).subscribe(object : ResponseObserver<String>() {
            override fun onSuccess(t: String) {
                uploadSuccess.value = true
            }

            override fun onFailure(e: BaseException) {
                ToastUtil.showToast(e.errorMsg)
            }
        })

    }

    /**
     * Saves the checked profile with its work photos; commentSubmitLiveData tells whether the
     * server took it.
     */
    fun queryAbTestData(ac: BaseActivity, workInfo: CustomerProfile) {
        // Delegates to the base class's updateUserInfo, passing the activity, the profile and
        // false as the third argument.
        updateUserInfo(ac, workInfo, false)
    }
}
