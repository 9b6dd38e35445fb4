/*
 * Drives the SMS or voice code step of login for the phone number this screen receives: it shows
 * the number, sends a first code, runs a 60-second countdown before a resend is allowed, and
 * submits the code once the input view reports it complete. The view model's codeLiveData and
 * loginLiveData carry back the send and login results, which update the countdown, toasts and
 * navigation. A global layout listener measures the soft keyboard and moves the scroll view by its
 * height. Countdown subscriptions live in one CompositeDisposable that is cleared when the
 * activity finishes.
 */
package com.cynetra.credito.cash.rapido.holapresto.activity

import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bridenia.basic.manager.ActivityStackManager
import com.cynetra.credito.cash.rapido.holapresto.R
import com.cynetra.credito.cash.rapido.holapresto.dialog.VerifyCodeTypeDialog
import com.jalmezo.mexico.databinding.ActivityLoginBinding
import com.jalmezo.mexico.dialog.CallPhoneDialog
import com.jalmezo.mexico.login.BaseLoginActivity
import com.jalmezo.mexico.third.AppsFlyerHelper
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.third.FirebaseCommonUtil
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.viewModel.MobileVM
import com.jalmezo.mexico.widget.InputView
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * 验证码页
 */
@Route(path = "/my/LoginActivity")
class LoginActivity : BaseLoginActivity<MobileVM>() {
    /**
     * Inflated on first access, so readIntentExtras and onSmsReady can each touch the views
     * whichever of them runs first.
     */
    private val binding: ActivityLoginBinding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    /**
     * Created without locking and holds every countdown subscription; onPause clears it once the
     * activity is finishing.
     */
    private val compositeDisposable: CompositeDisposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }
    /**
     * Baseline bottom inset measured while the keyboard is closed, subtracted from later
     * measurements so only the keyboard's own height remains.
     */
    private var keyboardHeight: Int = 0
    private val customerServiceDialog by lazy { CallPhoneDialog(this) }
    private var showSendToast = true
    /**
     * Picked once in readIntentExtras; the resend click uses it to restart the matching code
     * listener.
     */
    private var isRegisteredUser = true

    private fun setupKeyboardListener() {
        val rootView = window.decorView
        // Fires on every layout pass; the local keyboardHeight here shadows the baseline field.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val keyboardHeight = getKeyboardVisibleHeight(rootView)
            updatePaddingForKeyboard(keyboardHeight)
        }
    }

    /**
     * Example: with the keyboard closed and a 126 px gap, 126 < 200 becomes the baseline and 0 is
     * returned; later, a 900 px gap returns 900 - 126 = 774.
     */
    private fun getKeyboardVisibleHeight(rootView: View): Int {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rootView.rootView.height - rect.bottom

        if (visibleHeight < 200) {
            // 当visibleHeight太小，可能认为键盘并没有真正的弹起
            // 虚拟键盘收缩后的高度记为键盘的默认高度
            this.keyboardHeight = visibleHeight
        }
        // 键盘弹起的高度需要减去键盘的默认高度
        return visibleHeight - keyboardHeight
    }

    private fun updatePaddingForKeyboard(keyboardHeight: Int) {
        // 获取 LayoutParams 对象
        val params = binding.scrollview.layoutParams as FrameLayout.LayoutParams
        // Compared before setMargins so the relayout below happens only when the margin really
        // moves.
        val marginChanged = params.bottomMargin != keyboardHeight

        // 设置边距
        if (keyboardHeight == 0) {
            params.setMargins(0, 0, 0, keyboardHeight)

            // 键盘收起时清除滚动位置
            binding.scrollview.scrollTo(0, 0)
        } else {
            params.setMargins(0, 0, 0, keyboardHeight)

            // 键盘弹起时滚动到固定位置
            binding.scrollview.scrollTo(0, 320)
        }

        // 应用新的 LayoutParams（边距未变时不再重新布局，否则每次布局都会触发下一次）
        if (marginChanged) binding.scrollview.requestLayout()
    }

    override fun onSmsReady() {
        setPageContentView(binding.root)
        // The window pans instead of resizing, so the manual bottom margin on the scroll view is
        // what keeps the content above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setPageTitle("");
        setCustomerServiceIcon(R.drawable.icon_contact_service)
        setupKeyboardListener()

        binding.tvSendCodeAgain.setOnClickListener {
            // Only the last four digits of the number are tracked.
            EventTracker.trackEvent(
                "login_otp_ck",
                mapOf(
                    "end_of_number" to phoneNumber.substring(phoneNumber.length - 4),
                    "page" to "otp_page"
                )
            )
            // A code listener serves one message, so it is started again before each resend: the
            // SMS User Consent listener for grayscale numbers, the SMS Retriever for the others.
            // In both cases resendCode(true) follows.
            if(isRegisteredUser){
                startSmsUserConsentListener()
            }else{
                startSmsRetrieverListener()
            }
            resendCode(true)
        }
        binding.codeInputView.setOnCompleteListener(object : InputView.OnCompleteListener {
            override fun onDelete() {
            }

            override fun onFirstFocus() {
                EventTracker.trackEvent("login_input_begin")
            }

            // Called by InputView once all digits are entered; a non-empty code is submitted
            // straight away.
            override fun onCodeComplete(content: String) {
                EventTracker.trackEvent("login_input_end")
                // An empty code is ignored, so nothing is submitted.
                if (content.isNullOrEmpty()) {
                    return
                }
                submitCode(content)
            }
        })
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        // phoneNumber is read after super.readIntentExtras(), which runs first.
        binding.tvPhone.text = getString(R.string.text_start_52) + " " + phoneNumber
        if (phoneNumber.isNotEmpty()) {
            // This runs before the first send: it picks the grayscale (SMS User Consent) or SMS
            // Retriever listener, and the later resend path restarts the same one.
            isRegisteredUser = determineTheGrayscaleOfTheCaptcha(phoneNumber)
            resendCode()
        }

        // Any value other than the string "false" counts as a sent code: the toast says SMS when
        // loginType is 0 and voice otherwise, then the countdown starts. "false" only re-enables
        // the resend button.
        viewModel?.codeLiveData?.observe(this, {
            if (!StringUtils.equalsNullSafe("false", it)) {
                if (showSendToast) {
                    ToastUtil.showToast(
                        getString(
                            if (viewModel?.loginType == 0) R.string.txt_send_sms
                            else R.string.txt_send_voice
                        )
                    )
                }
                recordCodeSent(phoneNumber, viewModel?.loginType)
                setCountdownVisible(true)
                startCountDown()
            } else {
                binding.tvSendCodeAgain.isEnabled = true
            }
        })

        viewModel?.loginLiveData?.observe(this, {
            // A null login result counts as failure: it is tracked as "fail" and the input is
            // reset for another try.
            if (it == null) {
                navigateToLogin("fail")
                binding.codeInputView.resetCode()
            } else {
                navigateToLogin("success")
                ToastUtil.showToast(resources.getString(R.string.text_login_success))
                val mid = it.mid ?: ""
                // Analytics user IDs are set only when mid is non-empty.
                if (mid.isNotEmpty()) {
                    FirebaseCommonUtil.setAnalyticsUserId(applicationContext,userId = mid)
                    AppsFlyerHelper.setUserId(mid)
                }

                // Closes the InputPhoneActivity screens through the stack manager before the main
                // screen opens.
                ActivityStackManager.finishActivities(InputPhoneActivity::class.java)
                // isRegister == 1 marks a new account and logs register_success with
                // isUploadFacebook set; any other value logs login_success.
                if (it.isRegister == 1) {
                    EventTracker.trackEvent(
                        "register_success",
                        isUploadFacebook = true
                    )
                } else {
                    EventTracker.trackEvent("login_success")
                }
                navigateToMainActivity()
            }
        })
    }


    private val disposables: CompositeDisposable
        get() = compositeDisposable

    private fun clearDisposables() = disposables.clear()

    /**
     * 倒计时
     */
    fun startCountDown() {
        // Emits 1 to 60, one per second starting at once, so the label reads 59 s down to 0 s and
        // then the resend button returns.
        val dd: Disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
            .compose(SchedulersUtil.ioMainTransformer())
            .doOnNext {
                binding.tvTimeLeft.text = (60 - it).toString() + " s"
            }
            .doOnComplete {
                setCountdownVisible(false)
            }
            .subscribe()
        // Only added while the composite is not disposed; clear() in onPause leaves it usable.
        if (!disposables.isDisposed) {
            disposables.add(dd)
        }
    }

    fun setCountdownVisible(isShow: Boolean) {
        if (isShow) {
            binding.llShowTime.visibility = View.VISIBLE
            binding.tvSendCodeAgain.visibility = View.GONE
        } else {
            // Re-enabled here because sendVerificationCode disabled it for the length of the send.
            binding.tvSendCodeAgain.isEnabled = true
            binding.llShowTime.visibility = View.GONE
            binding.tvSendCodeAgain.visibility = View.VISIBLE
        }
    }

    /**
     * 重发挑战
     */
    fun resendCode(isRetry: Boolean = false) {
        // On a retry, true from checkSendLimit opens a dialog to choose a call (type 1) or SMS
        // (type 0), and false sends SMS at once. Any other result sends nothing.
        if (isRetry) {
            when (checkSendLimit()) {
                true -> {
                    EventTracker.trackEvent("choose_otp_method")
                    showSendToast = true
                    VerifyCodeTypeDialog(this) { isCall: Boolean ->
                        if (isCall) {
                            EventTracker.trackEvent("choose_otp_call")
                            sendVerificationCode(1)
                        } else {
                            EventTracker.trackEvent("choose_otp_SMS")
                            sendVerificationCode(0)
                        }
                    }.show()
                }

                false -> {
                    sendVerificationCode(0)
                }

                else -> {

                }
            }
        } else {
            // The first send uses codeType rather than a fixed type.
            showSendToast = true
            sendVerificationCode(codeType)
        }
    }

    /**
     * 发送验证码
     * 1 -> voice code
     * 0 -> sms code
     */
    private fun sendVerificationCode(type: Int) {
        // Stays disabled until codeLiveData reports "false" or the countdown ends.
        binding.tvSendCodeAgain.isEnabled = false
        viewModel?.sendOtp(this@LoginActivity, phoneNumber, type)
    }

    /**
     * 提交code
     */
    fun submitCode(code: String) {
        EventTracker.trackEvent("login_submit_ck")
        viewModel?.sendVerificationCode(this@LoginActivity, phoneNumber, code)
    }

    override fun onPause() {
        super.onPause()
        // Only on finishing, so a plain pause leaves the countdown running.
        if (isFinishing) {
            clearDisposables()
        }
    }

    override fun onCustomerService() {
        super.onCustomerService()
        // Returns early so a second tap does not show the dialog again while it is already open.
        if (customerServiceDialog.isShowing) {
            return
        }
        customerServiceDialog.show()
        customerServiceDialog.adjustWindow()
    }

    override fun onOtpReceived(code: String) {
        // A code picked up by the SMS listener is filled into the input view as if typed.
        binding.codeInputView.setCaptcha(code)
    }

    companion object
}
