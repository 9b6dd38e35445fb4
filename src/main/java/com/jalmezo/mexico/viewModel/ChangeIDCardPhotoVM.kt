/*
 * Uploads a new ID card photo and submits changed identity details, each answer going to its own
 * LiveData for the page to observe. Both requests are composed with progressTransformer on the
 * given activity, and any failure only shows the server's errorMsg as a toast. Nothing here ties
 * the two calls together, so the page decides when to submit.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.UploadImageModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.ToastUtil
import java.util.TreeMap

class ChangeIDCardPhotoVM(application: Application) : ProjectBaseVM(application) {

    /**
     * Set only when an upload succeeds; a failed upload keeps the previous value.
     */
    val uploadResult : MutableLiveData<UploadImageModel> = MutableLiveData()
    val infoResult : MutableLiveData<CommonModel> = MutableLiveData()

    fun uploadIdCardPhoto(ac: BaseActivity, filePath: String?) {
        // When uploadFile gives no observable, the ?. calls skip the request entirely, so neither
        // uploadResult nor a toast is touched.
        uploadFile(filePath)
            ?.compose(SchedulersUtil.progressTransformer(ac))
            ?.subscribe(object : ResponseObserver<UploadImageModel>() {
                override fun onSuccess(it: UploadImageModel) {
                    uploadResult.value = it
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

    }

    /**
     * params reaches identityImgUpdateApply unchanged, with its keys in TreeMap's sorted order.
     */
    fun submitIdCardInfo(ac: BaseActivity, params: TreeMap<String, String>) {
        api.identityImgUpdateApply(params)
            .compose(SchedulersUtil.progressTransformer(ac))
            .subscribe(object : ResponseObserver<CommonModel>() {
                override fun onSuccess(t: CommonModel) {
                    infoResult.value = t
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }
}
