/*
 * Requests a verification email for the given address and reports success through emailVerified; a
 * failure only raises a toast.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createStringMap

class EmailVerificationVM(application: Application) : ProjectBaseVM(application) {
    /**
     * Only ever set to true, on success; a failed send leaves the previous value in place.
     */
    val emailVerified = MutableLiveData<Boolean>()

    /**
     * A null email is sent as an empty one.
     */
    fun sendVerificationEmail(ac: BaseActivity, email: String?) {
        val map = createStringMap()
        map["mbEmail"] = email ?: ""
        api.sendVerificationEmail(map)
            .compose(SchedulersUtil.progressTransformer(ac))
            .subscribe(object : ResponseObserver<String?>() {
                override fun onSuccess(t: String?) {
                    // The response string is ignored; reaching onSuccess is enough to mark the
                    // email as verified.
                    emailVerified.value = true
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }
}
