/*
 * Collects a phone number behind a required agreement checkbox and asks the view model to check it
 * with a country prefix. bindTitleListeners runs the setup: the agreement links, the layout
 * listener for the keyboard, the login button and the checkbox. The button runs submitPhone, which
 * validates the number and then calls requestVerificationCode. onUserStatusChecked, an override of
 * the base activity, then either lets the user choose a call or SMS or goes straight to SMS
 * through navigateToLogin. Each layout pass reads and updates keyboardHeight, the only state the
 * class keeps itself.
 */
package com.cynetra.credito.cash.rapido.holapresto.activity

import android.graphics.Rect
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.cynetra.credito.cash.rapido.holapresto.dialog.VerifyCodeTypeDialog
import com.jalmezo.mexico.dialog.CallPhoneDialog
import com.jalmezo.mexico.login.BaseInputPhoneActivity
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.WebPageLauncher
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.MobileVM
import androidx.core.content.res.ResourcesCompat
import app.logging.KeywordHighlighter

@Route(path = "/my/InputPhoneActivity")
class InputPhoneActivity : BaseInputPhoneActivity<MobileVM>() {

    // Bottom inset measured while no keyboard is shown, used as the baseline
    private var keyboardHeight = 0

    override fun bindTitleListeners() {
        super.bindTitleListeners()
        setPageContentView(binding.root)
        // With pan mode the window is not resized for the keyboard, so the bottom margin set in
        // adjustScrollForKeyboard is what lifts the scroll view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setPageTitle("")
        setCustomerServiceIcon(R.drawable.icon_contact_service)
        setupAgreementText()
        setupKeyboardListener()
        binding.editPhoneNumber.setEventName("phone_input")

        binding.btnLogin.setOnSingleClickListener {
            submitPhone()
        }
        // Any toggle clears focus from the phone field, so an open keyboard can close before the
        // user submits.
        binding.cbContract.setOnCheckedChangeListener({ _, isChecked ->
            binding.editPhoneNumber.clearEditFocus()
            EventTracker.trackEvent("login_checkbox_ck")
        })
        showDebugView(binding.tvDebugInfo)
    }

    private fun setupKeyboardListener() {
        addKeyboardListener()
    }

    /**
     * Lazy, so the dialog is built on first use and the same instance is reused for every later
     * tap.
     */
    private val customerServiceDialog by lazy {
        CallPhoneDialog(this)
    }

    private fun addKeyboardListener() {
        val rootLayout: View = this.window.decorView
        // This runs on every global layout pass, including the ones triggered by the requestLayout
        // below, so adjustScrollForKeyboard only asks for a layout when the margin changes.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            adjustScrollForKeyboard(rootLayout)
        }
    }

    // Pushes the scroll view above the soft keyboard while it is visible
    private fun adjustScrollForKeyboard(rootLayout: View) {
        val rect = Rect()
        rootLayout.getWindowVisibleDisplayFrame(rect)

        val totalHeight: Int = rootLayout.rootView.height
        val heightDiff: Int = totalHeight - rect.bottom

        // Example: root height 2000 and visible bottom 1900 give a diff of 100, which becomes the
        // baseline and an offset of 0. If the keyboard then moves the bottom to 1100, the diff is
        // 900 and the offset is 800.
        if (heightDiff < 200) {
            keyboardHeight = heightDiff
        }

        val offsetHeight = heightDiff - keyboardHeight

        // This cast needs the scroll view's parent to supply FrameLayout.LayoutParams, otherwise
        // it throws.
        val linearLayoutParams = binding.scrollview.layoutParams as FrameLayout.LayoutParams
        val marginChanged = linearLayoutParams.bottomMargin != offsetHeight
        // Both branches set the same margin. They differ only in scrolling back to the top or down
        // by 320 while the keyboard is up.
        if (offsetHeight == 0) {
            linearLayoutParams.setMargins(0, 0, 0, offsetHeight)
            binding.scrollview.scrollTo(0, 0)
        } else {
            linearLayoutParams.setMargins(0, 0, 0, offsetHeight)
            binding.scrollview.scrollTo(0, 320)
        }
        if (marginChanged) binding.scrollview.requestLayout()
    }

    private fun openTermsPage() {
        EventTracker.trackEvent("login_agreement_ck")
        WebPageLauncher.openPage("Términos y Condiciones.html")
    }

    private fun openPrivacyPage() {
        EventTracker.trackEvent("login_privacy_ck")
        WebPageLauncher.openPage("AVISO DE PRIVACIDAD.html")
    }

    override fun onCustomerService() {
        super.onCustomerService()
        // Guards against a second show while the dialog is already open.
        if (customerServiceDialog.isShowing) return

        customerServiceDialog.show()
        customerServiceDialog.adjustWindow()

    }

    override fun onUserStatusChecked() {
        val call = canSendSms()
        // This is a nullable check. True shows the chooser, with 1 for a call and 0 for SMS. False
        // goes straight to SMS, and null does nothing.
        if (call == true) {
            EventTracker.trackEvent("choose_otp_method")
            VerifyCodeTypeDialog(this) { isCall ->
                if (isCall) {
                    EventTracker.trackEvent("choose_otp_call")
                    navigateToLogin(1)
                } else {
                    EventTracker.trackEvent("choose_otp_SMS")
                    navigateToLogin(0)
                }
            }.show()
        } else if (call == false) {
            //直接触发短信获取
            navigateToLogin(0)
        }

    }

    private fun submitPhone() {
        // The checks run in order: agreement first, then empty, then length. Each failure shows a
        // toast and stops before any tracking or request.
        if (!binding.cbContract.isChecked) {
            ToastUtil.showToast(getString(R.string.text_please_agreement))
            return
        }
        val phoneNumber = binding.editPhoneNumber.getEditText()

        if (phoneNumber.isEmpty()) {
            binding.editPhoneNumber.setStatus(3)
            ToastUtil.showToast(getString(R.string.text_please_input_phone))
            return
        }
        // Only the length is checked, so any ten characters pass. For example, 5512345678 is
        // accepted and tracked with end_of_number 5678.
        if (phoneNumber.length != 10) {
            binding.editPhoneNumber.setStatus(3)
            ToastUtil.showToast(getString(R.string.text_input_valid_phone))
            return
        }
        binding.editPhoneNumber.setStatus(2)
        val lastFourDigit = phoneNumber.substring(phoneNumber.length - 4)
        val type = "phone_page"
        EventTracker.trackEvent("login_otp_ck", mapOf("end_of_number" to lastFourDigit, "page" to type))
        this.requestVerificationCode(phoneNumber)
    }

    private fun setupAgreementText() {
        val privacyStr = getString(R.string.str_private_agreement)
        val termsStr = getString(R.string.str_service_agreement)
        val agreement =
            getString(R.string.str_regist_agree) + " " + privacyStr + " " + getString(R.string.str_and) + " " + termsStr
        val highLight: MutableList<String> = mutableListOf(privacyStr, termsStr)
        // Both phrases get the same main color. If the two strings were equal, each map would hold
        // one entry and the click would open the privacy page.
        val colorMap = highLight.associateTo(mutableMapOf()) {
            it to ResourcesCompat.getColor(
                resources, R.color.color_main, null
            )
        }

        val clickListenerMap = highLight.associateWithTo(mutableMapOf()) { key ->
            View.OnClickListener {
                if (key == privacyStr) {
                    openPrivacyPage()
                } else {
                    openTermsPage()
                }
            }
        }
        binding.tvAgreement.text = KeywordHighlighter.highlight(
            agreement, highLight, colorMap, clickListenerMap, false
        )

        // Without LinkMovementMethod the TextView does not dispatch taps on the clickable spans.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun requestVerificationCode(phone: String) {
        val vm = viewModel
        // Prefix the number with the country code
        vm?.checkPhoneNumber(this, "52" + phone)
    }

}
