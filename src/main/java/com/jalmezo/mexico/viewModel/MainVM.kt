/*
 * Sends the main screen's app API calls. uploadVersionInfo sends the version and device id to the
 * upgrade endpoint and posts the response to userInfoLiveData2. reportMessagingToken sends a
 * messaging token and only logs the result.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.deviceinfo.DeviceInfoUtil
import logging.Logger
import com.bridenia.basic.base.BaseException
import com.jalmezo.mexico.model.AppVersionUpdateResp
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.createStringMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MainVM(context: Application) : ProjectBaseVM(context) {

    private val application5=context
    val userInfoLiveData2 = MutableLiveData<AppVersionUpdateResp>()

    companion object {

    }

    fun uploadVersionInfo() {
        val map = createStringMap()
        // versionName and versionCode both come from this one string, so "5.0.0" sends versionCode
        // "500".
        val versionName = "5.0.0"
        map.put("versionName", versionName)
        // version code is the version name without dots
        map.put("versionCode", versionName.replace(".", ""))
        map.put("deviceId", DeviceInfoUtil(application5).getDeviceId())
        // The subscription is neither returned nor stored, and onFailure is empty, so on an error
        // userInfoLiveData2 keeps its previous value.
        api.appUpgrade(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<AppVersionUpdateResp>() {

                override fun onSuccess(t: AppVersionUpdateResp) {
                    userInfoLiveData2.setValue(t)
                }

                override fun onFailure(e: BaseException) {
                }
            })
    }

    /**
     * Logs the returned data on success; failures are dropped without a message.
     */
    private class ReportTokenObserver() : ResponseObserver<CommonModel>() {

        override fun onSuccess(t: CommonModel) {
            Logger.d("MainVM", "reportMessingToken result ${t.data}")
        }

        override fun onFailure(e: BaseException) {

        }
    }

    /**
     * subscribeWith returns its argument, so the Disposable handed back is the ReportTokenObserver
     * and disposing it cancels the call.
     */
    fun reportMessagingToken(token: String): Disposable {
        val params = createStringMap()
        params["token"] = token
        return api.saveFcmToken(params)
            .compose(SchedulersUtil.ioMainTransformer())
            .subscribeWith(ReportTokenObserver())
    }

}
