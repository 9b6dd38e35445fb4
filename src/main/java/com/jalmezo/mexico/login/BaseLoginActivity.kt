/*
 * Handles the one-time-code step of login. readIntentExtras registers a receiver whose SMS
 * Retriever bundles arrive over RxBus. The onCreate subscription then either launches the
 * user-consent screen or pulls a six-digit code straight from the message, depending on the flag
 * set by determineTheGrayscaleOfTheCaptcha. Codes reach subclasses through onOtpReceived. Daily
 * SMS-click, SMS-code and voice-code counts are stored in SPUtil as date_count strings:
 * recordCodeSent increments them and checkSendLimit compares them with config limits. onDestroy
 * disposes the subscription and unregisters the receiver.
 */
package com.jalmezo.mexico.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.bridenia.basic.extension.isActivityAlive
import com.bridenia.basic.utils.RxBus
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.formatDate
import com.jalmezo.mexico.util.parseCount
import com.jalmezo.mexico.viewModel.MobileVM
import app.logging.AppConfig
import logging.Logger
import androidx.core.content.ContextCompat
import io.reactivex.disposables.Disposable
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode
import com.alibaba.android.arouter.launcher.ARouter

open class BaseLoginActivity<T> : BaseLoanActivity<MobileVM>() {
    /**
     * Set when the consent intent is launched. onActivityResult reports it as start_time once and
     * then resets it to 0, so a result with no prior launch is not tracked.
     */
    private var consentRequestTime: Long = 0
    /** 是否需要展示发送短信的弹框说明 */
    private var displaySendSmsDialog: Boolean = false
    /**
     * Read from the launching intent's "codeType" extra in readIntentExtras, default 0.
     */
    var codeType: Int = 0
        private set

    /**
     * Fetched once on first use, while checkSendLimit calls UserSession.getAppConfig() afresh on
     * every check.
     */
    private val appConfig by lazy(mode = LazyThreadSafetyMode.NONE) { UserSession.getAppConfig() }
    private val spUtil: SPUtil by lazy(mode = LazyThreadSafetyMode.NONE) { SPUtil("commonKeyData") }

    /**
     * One instance serves both registration and unregistration, so unregisterSmsFilter removes
     * exactly the receiver that registerSmsFilter added.
     */
    val smsVerificationReceiver by lazy(mode = LazyThreadSafetyMode.NONE) {
        SmsRetrieverBroadcastReceiver()
    }

    /**
     * From the "phoneKey" extra, or empty when the extra is absent.
     */
    var phoneNumber: String = ""
        private set

    /**
     * 是否灰度用户
     */
    private var grayscaleCaptcha = false


    /**
     * Subscription created in onCreate and disposed in onDestroy.
     */
    private var smsSubscription: Disposable? = null

    /**
     * 返回 false：短信点击次数未达到配置且无需展示弹框；null：今日短信和语音验证码次数都已达上限；true：可以发送
     */
    fun checkSendLimit(): Boolean? {
        // 判断发送是否超过限制
        val smsClickShow = spUtil.readString("daily_sms_click_show")
        // A missing record counts as zero sends.
        val smsClickShowInfo = smsClickShow?.parseCount() ?: 0
        // Without a valid config value the click threshold is 1.
        val smsLimit = UserSession.getAppConfig()?.APP_SMS_CLICK_SHOW?.toIntOrNull() ?: 1
        // With the default threshold of 1 and nothing recorded (0 < 1), this returns false unless
        // the intent asked for the send dialog.
        if (smsClickShowInfo < smsLimit && !displaySendSmsDialog) {
            return false
        }
        val smsCodeShow = spUtil.readString("daily_sms_code_show")
        val smsCodeShowInfo = smsCodeShow?.parseCount() ?: 0
        val smsCodeLimit = UserSession.getAppConfig()?.APP_SMS_CODE_LIMIT?.toIntOrNull()
            ?: 5
        val voiceCodeShow = spUtil.readString("daily_voice_code_show")
        val voiceCodeShowInfo = voiceCodeShow?.parseCount() ?: 0
        val voiceCodeLimit = UserSession.getAppConfig()?.APP_VOICE_CODE_LIMIT?.toIntOrNull()
            ?: 5
        // Blocks only when both channels are exhausted. SMS at 5/5 with voice at 3/5 still returns
        // true.
        if (smsCodeShowInfo >= smsCodeLimit && voiceCodeShowInfo >= voiceCodeLimit) {
            ToastUtil.showToast(getString(R.string.txt_send_too_many))
            return null
        }
        return true
    }

    open fun onSmsReady() {
    }
    /**
     * 确定验证码的灰度
     * true：灰度模式，就启动短信验证码的回调；false：正常模式，启动短信验证码接收器
     * */
    fun determineTheGrayscaleOfTheCaptcha(phone: String): Boolean {
        Logger.debug(TAG, "determineTheGrayscaleOfTheCaptcha...")
        // A global grayscale switch forces the consent path whatever the phone number is.
        if (AppConfig.isGrayscaleEnabled()) {
            grayscaleCaptcha = true
            startSmsUserConsentListener()
            return true
        }
        // Needs a non-empty phone, because last() throws on an empty string.
        val mobile = phone.last().toString()
        val phoneNumberRandom = appConfig?.APP_USER_PHONE_RANDOM_NUMBER ?: ""
        // This is a substring test on the config string. With "37", a phone ending in 7 takes the
        // consent path outside test mode. A logged-in state takes it regardless.
        if ((!AppConfig.isTestMode() && phoneNumberRandom.isNotBlank() && phoneNumberRandom.contains(
                mobile
            )) || AppSettings.isLoggedIn
        ) {
            grayscaleCaptcha = true
            startSmsUserConsentListener()
            return true
        }
        // Otherwise the SMS Retriever API is used, which hands over the message without a user
        // prompt.
        grayscaleCaptcha = false
        startSmsRetrieverListener()
        return false
    }

    /**
     * registerSmsFilter runs last. An override that skips super leaves the receiver unregistered,
     * and unregisterReceiver in onDestroy throws for a receiver that is not registered.
     */
    open fun readIntentExtras() {
        phoneNumber = intent.getStringExtra("phoneKey") ?: ""
        codeType = intent.getIntExtra("codeType", 0)
        displaySendSmsDialog = intent.getBooleanExtra("display_send_SMS_dialog", false)
        registerSmsFilter()
    }

    fun unregisterSmsFilter() {
        unregisterReceiver(smsVerificationReceiver)
    }

    fun registerSmsFilter() {
        Logger.debug(TAG, "registerSMSFilter")
        // Only SMS_RETRIEVED_ACTION broadcasts from senders holding SEND_PERMISSION reach the
        // receiver. It is exported so that Play services can deliver to it.
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        ContextCompat.registerReceiver(
            this,
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            Context.RECEIVER_EXPORTED
        )
    }

    /**
     * sendCodeType 0 means SMS. Any other value, null included, is counted as a voice call.
     */
    fun recordCodeSent(phone: String, sendCodeType: Int?) {
        if (sendCodeType == 0) {
            // substring(length - 4) needs a phone of at least four characters.
            EventTracker.trackEvent(
                "show_otp_success",
                mapOf(
                    "type" to "sms",
                    "end_of_number" to phone.substring(phone.length - 4)
                )
            )
            // A stored count of 2 is rewritten as the current formatDate() value followed by "_3".
            // Both the click and the code counters rise per SMS send.
            val smsClickShowInfo = spUtil.readString("daily_sms_click_show")?.parseCount() ?: 0
            spUtil.write2String(
                "daily_sms_click_show", System.currentTimeMillis().formatDate().let {
                    it + "_" + (smsClickShowInfo + 1)
                }
            )
            val smsCodeShowInfo = spUtil.readString("daily_sms_code_show")?.parseCount() ?: 0
            spUtil.write2String(
                "daily_sms_code_show", System.currentTimeMillis().formatDate().let {
                    it + "_" + (smsCodeShowInfo + 1)
                }
            )
        } else {
            EventTracker.trackEvent(
                "show_otp_success",
                mapOf(
                    "type" to "call",
                    "end_of_number" to phone.substring(phone.length - 4)
                )
            )
            val voiceCodeShowInfo =
                spUtil.readString("daily_voice_code_show")?.parseCount() ?: 0
            spUtil.write2String(
                "daily_voice_code_show", System.currentTimeMillis().formatDate().let {
                    it + "_" + (voiceCodeShowInfo + 1)
                }
            )
        }
    }

    /**
     * Forwards every incoming extra plus isFromLoginPage, then finishes so the login screen leaves
     * the back stack.
     */
    fun navigateToMainActivity() {
        val bundle = Bundle()
        val intentExtras = intent.extras
        if (intentExtras != null) {
            bundle.putAll(intentExtras)
        }
        ARouter.getInstance().build("/app/MainActivity")
            .with(bundle).withBoolean("isFromLoginPage", true).navigation()
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST) {
            // Elapsed time on the consent screen is reported once per launch.
            if (consentRequestTime > 0) {
                val timeParams: MutableMap<String, Any> = mutableMapOf()
                timeParams["start_time"] = consentRequestTime
                timeParams["end_time"] = System.currentTimeMillis()
                EventTracker.trackPageViewEvent("verficationcode", timeParams)
                consentRequestTime = 0
            }
            // RESULT_OK with data means the user allowed reading the message. A code that fails to
            // parse is still passed on, as an empty string.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                val oneTimeCode = parseOneTimeCode(message)
                onOtpReceived(oneTimeCode)
                Logger.debug(TAG, "SMS_CONSENT_REQUEST oneTimeCode found: ${oneTimeCode.isNotEmpty()}")
                /**短信*/
                reportLocatePermission("allow")
            } else {
                Logger.debug(TAG, "SMS_CONSENT_REQUEST failure...")
                /**短信*/
                reportLocatePermission("reject")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackEvent("show_otp_page")
        // Receives bundles that SmsRetrieverBroadcastReceiver posts on success.
        smsSubscription = RxBus.register(Bundle::class.java).subscribe {
            try {
                // In consent mode the bundle carries the consent intent. Launching it shows the
                // system prompt, and its result returns in onActivityResult.
                if (grayscaleCaptcha) {
                    consentRequestTime = System.currentTimeMillis()
                    val intent = it.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    if (intent != null) {
                        startActivityForResult(intent, SMS_CONSENT_REQUEST)
                    }
                } else {
                    extractOtpFromBundle(it)
                }
            } catch (e: Exception) {
                Logger.info(TAG, "smsVerificationReceiver exception:${e.printStackTrace()}")
            }
        }
        // Runs before readIntentExtras, so phoneNumber and codeType still hold their defaults
        // here.
        onSmsReady()
        readIntentExtras()
    }

    private fun extractOtpFromBundle(extras: Bundle) {
        // A missing message becomes empty and simply finds no code.
        val smsMessage = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String ?: ""
        Logger.info(TAG, "appMessage length=${smsMessage.length}")
        // Takes the first run of six digits, with no brand check, unlike parseOneTimeCode.
        val regex = "\\d{6}"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(smsMessage)
        if (matcher.find()) {
            Logger.info(TAG, "matcher.group() found")
            val oneTimeCode = matcher.group()
            // Skips delivery if the activity is no longer alive when the message arrives.
            if (isActivityAlive()) {
                onOtpReceived(oneTimeCode)
            }
        }
    }

    /**
     * No-op hook that subclasses override to use the code.
     */
    open fun onOtpReceived(code: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed first, so no late bundle is handled while the receiver is being removed.
        smsSubscription?.dispose()
        unregisterSmsFilter()
    }

    fun reportLocatePermission(detail: String) {
        EventTracker.trackStatusEvent("verficationcode", detail)
    }

    fun navigateToLogin(detail: String) {
        EventTracker.trackStatusEvent("login", detail)
    }

    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        // The base class's backgroundCount is added as switchback_cnt before the page-view event.
        trackParams["switchback_cnt"] = backgroundCount
        EventTracker.trackPageViewEvent(
            "verficationLogin", trackParams
        )
    }

    /**
     * 启动短信验证码的弹框回调
     */
    fun startSmsUserConsentListener() {
        Logger.debug(TAG, "startSmsUserConsentListener")
        // A null sender lets the consent prompt accept a matching message from any number.
        SmsRetriever.getClient(this)
            .startSmsUserConsent(null)
            .addOnSuccessListener {
                Logger.debug(TAG, "startSmsUserConsent task success....")
            }
            .addOnFailureListener {
                Logger.debug(TAG, "startSmsUserConsent task failure ${it.stackTraceToString()}....")
            }
    }

    fun getSmsBrandPattern(): String {
        // The brand text that an SMS must contain before parseOneTimeCode extracts its code.
        return if (AppConfig.isSecondaryBrand(applicationContext)) {
            "Nova Credit"
        } else {
            "SampleLoan"
        }
    }

    /**
     * 启动短信验证码的页面回调
     */
    fun startSmsRetrieverListener() {
        val smsRetrieverClient = SmsRetriever.getClient(this)
        // Success only means listening started. The message itself arrives later through the
        // registered receiver.
        val retrieverTask = smsRetrieverClient.startSmsRetriever()
        retrieverTask
            .addOnSuccessListener {
                Logger.debug(TAG, "startSmsRetriever task success....")
            }.addOnFailureListener {
                Logger.debug(TAG, "startSmsRetriever task failure ${it.stackTraceToString()}....")
            }
    }

    fun parseOneTimeCode(message: String?): String {
        Logger.debug(TAG, "parseOneTimeCode message received: ${message != null}")
        var oneTimeCode = ""
        if (message != null && message.isNotEmpty()) {
            // The brand string is used as a regex. "SampleLoan code 123456" yields "123456", while
            // a message without the brand yields "" even if it has digits.
            val patternMatch = Regex(getSmsBrandPattern())
            val isPatternContained = patternMatch.containsMatchIn(message)
            if (isPatternContained) {
                val smsCodeMatch = Regex("\\d{6}")
                val smsCodeResult = smsCodeMatch.find(message)
                smsCodeResult?.let { result ->
                    oneTimeCode = result.value
                }
            }
        }
        return oneTimeCode
    }

    companion object {
        private const val TAG = "BaseLoginActivity"
        /**
         * Request code that links the consent launch to its onActivityResult.
         */
        private const val SMS_CONSENT_REQUEST = 9993
    }

}
