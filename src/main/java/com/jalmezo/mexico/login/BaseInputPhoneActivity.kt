/*
 * Collects a phone number, checks that account with the server, then leaves subclasses to send the
 * user to login or to the main screen. onCreate tracks the page, calls bindTitleListeners and then
 * initialize. initialize registers the observers, fetches config, may launch the system
 * phone-number picker, and starts the advertising ID lookup on an IO thread. A phone response
 * either shows the deleted-account toast or starts a user status query. That result sets
 * displaySendSmsDialog, which canSendSms and navigateToLogin read later, before the
 * onUserStatusChecked hook runs.
 */
package com.jalmezo.mexico.login

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.tasks.Task
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityMobileBinding
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.third.FirebaseCommonUtil
import com.jalmezo.mexico.third.ZenbeDexCollection
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.parseCount
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.MobileVM
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.logging.AppConfig
import logging.Logger

/**
 * Shared base for phone-input entry screens.
 */
open class BaseInputPhoneActivity<T : Any> : BaseLoanActivity<MobileVM>() {
    /**
     * Created on first access with no synchronization, so it should only be touched from the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMobileBinding.inflate(layoutInflater)
    }

    /**
     * Holds the advertising ID subscription; onPause clears it only when the activity is
     * finishing.
     */
    private val compositeDisposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }
    /**
     * Stays false until a user status response arrives; canSendSms reads it and navigateToLogin
     * passes it to the login screen.
     */
    private var displaySendSmsDialog = false
    protected val appConfig by lazy(LazyThreadSafetyMode.NONE) { UserSession.getAppConfig() }
    /**
     * Built once with default options and reused for each phone-hint request.
     */
    protected val phoneNumberHintRequest: GetPhoneNumberHintIntentRequest by lazy(LazyThreadSafetyMode.NONE) { GetPhoneNumberHintIntentRequest.builder().build() }
    /**
     * Preferences store holding the daily click and code counters that canSendSms compares with
     * config limits.
     */
    val spUtil by lazy(LazyThreadSafetyMode.NONE) { SPUtil("commonKeyData") }
    /**
     * Zero means no measurement is pending; it is set when the picker intent is ready and is
     * reported and reset in onResume.
     */
    private var startTime = 0L

    private fun initObservers() {
        viewModel?.phoneLiveData?.observe(this) { resp ->
            val status = resp.status ?: ""
            // Only status "1" together with isLogicDel "1" stops the flow; a null status becomes
            // "", so it goes on to the status query.
            if (status == "1" && resp.isLogicDel == "1") {
                // 已注销,无相关业务
                // 弹窗告知
                ToastUtil.showToast(resources.getString(R.string.delete_account_tips05))
            } else {
                // The field text gets "52" prepended, so typing 5512345678 queries "525512345678".
                viewModel?.queryUserStatus(this, "52${binding.editPhoneNumber.getEditText()}")
            }
        }
        viewModel?.userStatusLiveData?.observe(this) {
            Logger.d("BaseInputPhoneActivity", "queryUserStatusResult:${it}")
            // Null fields default to false, and both values are stored before the hook runs so
            // subclasses see them.
            displaySendSmsDialog = it.result ?: false
            AppSettings.isLoggedIn = it.isWhiteList ?: false
            onUserStatusChecked()
        }
    }

    /* -------------------- 生命周期 -------------------- */
    private fun disposeSubscriptions() {
        compositeDisposable.clear()
    }

    open fun initialize() {
        initObservers()
        // Only an explicit true counts; a missing intent or extra both give false.
        val first = intent?.getBooleanExtra("first_enter_app", false) == true
        viewModel?.getFetchConfig(this, isShowToast = false,isSplash = false)
        // The phone picker is requested only when isDeviceSupported returns false.
        if (!AppConfig.isDeviceSupported(applicationContext)) {
            requestPhoneNumberHint()
        }
        if (first) {
            ZenbeDexCollection.initZenbeDex(application)
        }
        getAdvertisingIdData()
    }

    open fun bindTitleListeners() {

    }

    private fun getAdvertisingIdData() {
        Logger.d("BaseInputPhoneActivity", "getAdvertisingIdData...")
        // just emits one item and observeOn moves delivery to IO, so the lookup runs once off the
        // main thread; its return value is not used here.
        val disposable = Observable.just("getAdvertisingId").observeOn(Schedulers.io())
            .subscribe {
                FirebaseCommonUtil.getAdvertisingId(applicationContext)
            }
        // clear() never disposes the container, so after onPause has cleared it this check still
        // passes and adds still work.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * 获取用户状态
     */
    open fun onUserStatusChecked() {}

    override fun onBackPressed() {
        // Opens the main route first; super then runs the default back handling for this screen.
        ARouter.getInstance()
            .build("/app/MainActivity")
            .navigation()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackPageView("login_pg")
        bindTitleListeners()
        initialize()
    }

    override fun onPause() {
        super.onPause()
//判断是否正在退出中
        if (isFinishing) {
            disposeSubscriptions()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs when the user comes back from the phone picker and logs start and end times as
        // "autologin"; the reset stops a later resume from reporting again.
        if (startTime > 0) {
            EventTracker.trackPageViewEvent("autologin", mutableMapOf<String, Any>("start_time" to startTime, "end_time" to System.currentTimeMillis()))
            startTime = 0;
        }
    }

    /* -------------------- EventTracker -------------------- */
    override fun onTrackParams(p: MutableMap<String, Any>) {
        // backgroundCount comes from the base activity and is added to the caller's map before the
        // "login" event is sent.
        p["switchback_cnt"] = backgroundCount
        EventTracker.trackPageViewEvent(eventName = "login", trackParams = p)
    }

    /* -------------------- 其它辅助方法 -------------------- */

    open fun onPhoneNumberObtained(phone: String) {

    }

    /**
     * step 1: Request Phone Number Hint
     */
    private fun requestPhoneNumberHint() {
        Logger.d("BaseInputPhoneActivity", "automaticObtainsPhoneNumbers...")
        val phoneNumberHintIntentResultTask: Task<PendingIntent> =
            Identity.getSignInClient(this)
                .getPhoneNumberHintIntent(phoneNumberHintRequest)
        phoneNumberHintIntentResultTask
            .addOnSuccessListener { result ->
                startTime = System.currentTimeMillis()
                try {
                    phoneHintLauncher.launch(
                        IntentSenderRequest.Builder(result).build()
                    )
                } catch (e: Exception) {
                    Logger.e(
                        "BaseInputPhoneActivity", "automaticObtainsPhoneNumbers launching the PendingIntent failed"
                    )
                }
            }.addOnFailureListener { e ->
                Logger.e(
                    "BaseInputPhoneActivity",
                    "automaticObtainsPhoneNumbers Phone Number Hint failed exception:${
                        e.stackTraceToString()
                    }"
                )
            }
    }

    /**
     * Registered in a property initializer because launchers must be registered before the
     * activity reaches STARTED.
     */
    private val phoneHintLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            try {
                // If reading the result throws, the tracking call and onPhoneNumberObtained are
                // skipped.
                val phone = Identity.getSignInClient(this@BaseInputPhoneActivity)
                    .getPhoneNumberFromIntent(result.data)
                EventTracker.trackButtonEvent("autologin", "phonenumber")
                Logger.d("BaseInputPhoneActivity", "get phone result success...")
                onPhoneNumberObtained(phone)
            } catch (e: Exception) {
                Logger.e("BaseInputPhoneActivity", "get phone failed:${e.printStackTrace()}")
            }
        }

    protected fun navigateToLogin(code: Int) {
        val phoneInput = binding.editPhoneNumber.getEditText()
        // Copies all incoming extras first; the phoneKey, codeType and display_send_SMS_dialog
        // values set next go on top of them.
        val b = Bundle().also { bundle ->
            intent.extras?.let { bundle.putAll(it) }
        }
        ARouter.getInstance().build("/my/LoginActivity").with(b).withString("phoneKey", phoneInput).withInt("codeType", code)
            .withBoolean("display_send_SMS_dialog", displaySendSmsDialog).navigation()
    }

    protected fun navigateToMain() {
        ARouter.getInstance()
            .build("/app/MainActivity")
            .navigation()
    }

    /**
     * Returns false, null or true. Say the stored click count is 0, the limit is the default 1 and
     * the flag is false: it returns false. Once the flag is set or clicks reach the limit, it
     * checks the code limits. With 5 SMS and 5 voice sends against the default 5 each, it toasts
     * and returns null. Any other case returns true.
     */
    protected fun canSendSms(): Boolean? {
        // A missing stored value counts as 0; a missing or non-numeric config limit falls back to
        // the default below.
        val clickCount = spUtil.getString("daily_sms_click_show")?.parseCount() ?: 0
        val code = UserSession.getAppConfig()?.APP_SMS_CLICK_SHOW?.toIntOrNull()
            ?: 1 // 其余情况用默认值
        if (clickCount < code) {
            if (!displaySendSmsDialog) return false
        }
        val smsCheckPush = spUtil.getString("daily_sms_code_show")?.parseCount() ?: 0
        val smsChecLimit = UserSession.getAppConfig()?.APP_SMS_CODE_LIMIT?.toIntOrNull()
            ?: 5 // 其余情况用默认值
        val smsCheck = smsCheckPush >= smsChecLimit
        val voiceCheckPush = spUtil.getString("daily_voice_code_show")?.parseCount() ?: 0
        val voiceCheckLimit = UserSession.getAppConfig()?.APP_VOICE_CODE_LIMIT?.toIntOrNull()
            ?: 5 // 其余情况用默认值
        val voiceCheck = voiceCheckPush >= voiceCheckLimit
        // Both channels must be used up to block; if only SMS has hit its limit, this still
        // returns true.
        if (smsCheck && voiceCheck) {
            ToastUtil.showToast(getString(R.string.txt_send_too_many))
            return null
        } else {
            return true
        }
    }

    private fun openTestInfo() {
        startActivity(Intent(this, TestInfoActivity::class.java))
    }

    protected fun showDebugView(tvTestInfo: View) {
        // Release builds leave the view unchanged, so the test entry is only shown in other
        // builds.
        if (AppConfig.isReleaseBuild()) return
        tvTestInfo.isVisible = true
        tvTestInfo.setOnSingleClickListener {
            openTestInfo()
        }
    }

    companion object
}
