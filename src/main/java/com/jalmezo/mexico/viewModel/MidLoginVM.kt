/*
 * Logs in with a mid and password, sending the device id as imei. On success the returned userNo,
 * mid and staticKey are stored in AppSettings before loginStatus turns true; on failure a toast
 * shows the error.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.UserApi
import network.EnvConfig
import app.deviceinfo.DeviceInfoUtil
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.model.LoginModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createStringMap

class MidLoginVM(context: Application) : ProjectBaseVM(context) {

    private val application6=context
    /**
     * Created lazily on the first login call through EnvConfig.
     */
    private val loginService: UserApi by lazy {
        EnvConfig.create(UserApi::class.java)
    }
    /**
     * Only ever set to true; a failed login posts nothing here and shows a toast instead.
     */
    val loginStatus = MutableLiveData<Boolean>()

    fun login(ac: BaseActivity, mid: String, password: String) {
        val map = createStringMap()
        map["mid"] = mid
        map["midLoginPassword"] = password
        map["imei"] = DeviceInfoUtil(application6).getDeviceId()
        loginService.midLogin(
            map
        )
            .compose(SchedulersUtil.progressTransformer(ac))
            .subscribe(object : ResponseObserver<LoginModel>() {

                override fun onSuccess(t: LoginModel) {
                    // Null fields are stored as empty strings and are written before loginStatus,
                    // so an observer reacting to true already sees the new values.
                    AppSettings.userNo = t.userNo ?: ""
                    AppSettings.userMid = t.mid ?: ""
                    AppSettings.staticKey = t.staticKey ?: ""
                    loginStatus.value = true
                }

                override fun onFailure(e: BaseException) {
                    // Code 400020 shows the local mid message; any other error shows the server's
                    // errorMsg.
                    val msg = if(e.code == "400020") application6.resources.getString(R.string.please_check_you_mid) else e.errorMsg
                    ToastUtil.showToast(msg)
                }
            })
    }
}
