/*
 * Runs the phone-login screen over Rx. Each request is moved off the main thread and shows either
 * a progress dialog or none, and its result is posted to a LiveData that the activity observes.
 * The app config and the session are written into AppSettings, which UserSession and the request
 * parameters read. A successful login stores the session first and then caches the profile before
 * the login is posted. Failures toast the server message, and the code and login flows also post a
 * sentinel so observers can tell a failure apart from a result.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.AccountDeletionApi
import app.api.UserApi
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.buildRandomNumberParams
import com.jalmezo.mexico.model.AppConfigModel
import com.jalmezo.mexico.model.CheckAccountStatusResp
import com.jalmezo.mexico.model.CodeModel
import com.jalmezo.mexico.model.LoginModel
import com.jalmezo.mexico.model.QueryUserStatusResp
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.fetchABTestData
import io.reactivex.Flowable
import logging.Logger
import network.EnvConfig

/**
 * Phone input and OTP login: the app config, the account-deletion and user-status checks of a
 * number, sending the SMS or voice code, and the login that opens the session.
 */
class MobileVM(application: Application) : ProjectBaseVM(application) {

    /**
     * Both services are created on their first request, so a screen that never checks status or
     * deletion never builds them.
     */
    private val userService: UserApi by lazy { EnvConfig.create(UserApi::class.java) }
    private val deletionService: AccountDeletionApi by lazy { EnvConfig.create(AccountDeletionApi::class.java) }

    /** The deletion status of the number being entered (status, isLogicDel). */
    val phoneLiveData = MutableLiveData<CheckAccountStatusResp>()

    /** Whether the number may get a code at once (result) and is white-listed (isWhiteList). */
    val userStatusLiveData = MutableLiveData<QueryUserStatusResp>()

    /** The code the server reports as sent, or "false" when sending failed. */
    val codeLiveData = MutableLiveData<String?>()

    /** The login of a successful OTP check, or null when the check failed. */
    val loginLiveData = MutableLiveData<LoginModel?>()

    /** How the last code was asked for: 0 SMS, 1 voice call. */
    var loginType: Int = 0
        private set

    /**
     * Loads the app config into AppSettings, then the A/B groups of its random-number switches.
     * Errors are toasted only when [isShowToast]; the splash shows no loading dialog.
     */
    fun getFetchConfig(act: BaseActivity, isShowToast: Boolean, isSplash: Boolean) {
        // Both transformers run the request off the main thread and deliver on it. Only
        // progressTransformer ties a dialog to act.
        val transformer = if (isSplash) {
            SchedulersUtil.ioMainTransformer<BaseResponse<AppConfigModel>>()
        } else {
            SchedulersUtil.progressTransformer<BaseResponse<AppConfigModel>>(act)
        }
        mApi.getAppConfig(createStringMap())
            .compose(transformer)
            .subscribe(object : ResponseObserver<AppConfigModel>() {
                override fun onSuccess(t: AppConfigModel) {
                    // The config is stored before the A/B query, so getAppConfig() returns it even
                    // if the A/B request is skipped or fails.
                    AppSettings.appConfig = t
                    queryAbTestGroups(t)
                }

                override fun onFailure(e: BaseException) {
                    Logger.e(TAG, "getFetchConfig failed: ${e.code} ${e.errorMsg}")
                    if (isShowToast) ToastUtil.showToast(e.errorMsg)
                }
            })
    }

    /**
     * An empty parameter map means the config has no random-number switches, so no request is
     * sent. A null result keeps the abTestResults stored before.
     */
    private fun queryAbTestGroups(config: AppConfigModel) {
        val params = buildRandomNumberParams(config)
        if (params.isEmpty()) return
        launchBackGround({ fetchABTestData(params) }, { result ->
            if (result != null) AppSettings.abTestResults = result
        })
    }

    /** Checks whether the account of [phone] ("52" + number) is being deleted. */
    fun checkPhoneNumber(act: BaseActivity, phone: String) {
        val map = createStringMap()
        map["phone"] = phone
        deletionService.checkDeleteStatus(map)
            .compose(SchedulersUtil.progressTransformer(act))
            .subscribe(object : ResponseObserver<CheckAccountStatusResp>() {
                override fun onSuccess(t: CheckAccountStatusResp) {
                    phoneLiveData.value = t
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }

    fun queryUserStatus(act: BaseActivity, phone: String) {
        val map = createStringMap()
        map["phone"] = phone
        userService.queryUserStatus(map)
            .compose(SchedulersUtil.progressTransformer(act))
            .subscribe(object : ResponseObserver<QueryUserStatusResp>() {
                override fun onSuccess(t: QueryUserStatusResp) {
                    userStatusLiveData.value = t
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                }
            })
    }

    /** Asks the server to send a code to [phone]: [type] 0 by SMS, 1 by voice call. */
    fun sendOtp(act: BaseActivity, phone: String, type: Int) {
        // loginType is set before the request, so it changes even when sending fails.
        loginType = type
        val map = createStringMap()
        map["phone"] = phone
        map["type"] = type.toString()
        mApi.sendSmsCode(map)
            .compose(SchedulersUtil.progressTransformer(act))
            .subscribe(object : ResponseObserver<CodeModel>() {
                override fun onSuccess(t: CodeModel) {
                    codeLiveData.value = t.code
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                    // Observers must compare the value against "false" before treating it as a
                    // code.
                    codeLiveData.value = "false"
                }
            })
    }

    /**
     * Logs in with the code the user typed. On success the session (userNo, mid, staticKey, phone)
     * is kept before the profile is loaded, since the later responses are signed with the new key;
     * a profile that fails to load does not undo the login.
     */
    fun sendVerificationCode(act: BaseActivity, phone: String, code: String) {
        val map = createStringMap()
        map["phone"] = phone
        map["code"] = code
        mApi.login(map)
            .flatMap { response ->
                val login = response.result
                // A failed or empty login is passed on as it is, without saving a session or
                // asking for the profile.
                if (!response.isSuccess || login == null) {
                    Flowable.just(response)
                } else {
                    saveLogin(login, phone)
                    // A profile is cached only when its response succeeded and carries a result;
                    // otherwise the stored profile stays. The profile response is then replaced by
                    // the login response, and onErrorReturnItem does the same on a network error,
                    // so the subscriber always receives the login.
                    mApi.queryBaseInfo(createStringMap())
                        .doOnNext { profile ->
                            profile.result?.takeIf { profile.isSuccess }?.let { UserSession.saveUserInfo(it) }
                        }
                        .map { response }
                        .onErrorReturnItem(response)
                }
            }
            .compose(SchedulersUtil.progressTransformer(act))
            .subscribe(object : ResponseObserver<LoginModel>() {
                override fun onSuccess(t: LoginModel) {
                    loginLiveData.value = t
                }

                override fun onFailure(e: BaseException) {
                    ToastUtil.showToast(e.errorMsg)
                    // null marks a failed OTP check. A successful login posts the non-null result.
                    loginLiveData.value = null
                }
            })
    }

    private fun saveLogin(login: LoginModel, phone: String) {
        // Null fields become "". For example, a null mid leaves userMid empty, and
        // UserSession.hasAppChannel() then reports the user as logged out. The phone falls back to
        // the typed number when the server omits it.
        AppSettings.userNo = login.userNo ?: ""
        AppSettings.userMid = login.mid ?: ""
        AppSettings.staticKey = login.staticKey ?: ""
        AppSettings.phone = login.phone ?: phone
    }

    companion object {
        private const val TAG = "MobileVM"
    }
}
