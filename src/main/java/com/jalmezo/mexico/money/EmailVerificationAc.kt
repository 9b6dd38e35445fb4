/*
 * Email verification step. It pre-fills the address stored in the session, and tapping the field
 * opens SearchableActivity in search mode 1, whose result comes back through onActivityResult.
 * Every time the text changes, updateNextButtonState validates it and enables Next. Next asks the
 * view model to send a verification email. When emailVerified turns true, the screen shows a toast
 * and saves incoming step "10". When verifyResultLiveData turns true, it opens a dialog whose
 * confirm button closes the screen.
 */
package com.jalmezo.mexico.money

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityEmailVerificationBinding
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.TextViewUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.EmailVerificationVM

@Route(path = "/money/EmailVerificationAc")
class EmailVerificationAc : BaseLoanActivity<EmailVerificationVM>() {
    val binding by lazy { ActivityEmailVerificationBinding.inflate(layoutInflater) }

    /**
     * Stays "0" here and is passed to the search screen as the job-type extra.
     */
    private var selectedId: String = "0"

    /**
     * Lets onActivityResult tell this search's result apart from others.
     */
    private val searchRequestCode = 101
    private val emailSuffixes = listOf("@gmail.com", "@hotmail.com", "@outlook.com")
    /**
     * Read once from the session when the activity is constructed, which happens before onCreate.
     */
    private val userInfo: CustomerProfile = UserSession.getUserInfo()

    private fun bindTitleListeners() {
        val strTitle = resources.getString(R.string.text_email_verified)
        setPageTitle(strTitle)
        binding.tvEmail.setOnClickListener { openSearchableActivity() }
        binding.btnNext.setOnClickListener { sendVerificationEmail() }
    }

    private fun sendVerificationEmail() {
        viewModel?.sendVerificationEmail(this, TextViewUtil.getTrimmedText(binding.tvEmail))
    }

    private fun initData() {
        val sb = userInfo.mbEmail ?: ""
        // Only a non-empty stored email is shown and validated. With no stored email, Next keeps
        // the state set in the layout.
        if (sb.isNotEmpty()) {
            binding.tvEmail.text = userInfo.mbEmail
            updateNextButtonState()
        }
        viewModel?.emailVerified?.observe(this) {
            if (it) {
                ToastUtil.showToast(getString(R.string.str_send_email_success))
                viewModel?.saveIncomingStep(this, "10")
            }
        }
        viewModel?.verifyResultLiveData?.observe(this) {
            if (it) showSendEmailSuccessDialog()
        }
    }

    fun showSendEmailSuccessDialog() {
        val dialogView = View.inflate(this, R.layout.dialog_send_email_success, null)
        val dialog = Dialog(this, R.style.common_ActionSheetDialogStyle)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        // The dialog is 90% of the screen width, so a 1080 px wide screen gives 972 px.
        lp?.width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.CENTER
        dialogWindow?.attributes = lp
        dialog.show()
        // Confirm finishes the whole activity, not just the dialog.
        dialogView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            finish()
        }
    }

    fun openSearchableActivity() {
        val intent = Intent(this, SearchableActivity::class.java)
        intent.putExtra(StorageKeys.searchTypeKey, 1)
        intent.putExtra(StorageKeys.jobTypeKey, selectedId)
        startActivityForResult(intent, searchRequestCode)
    }

    /**
     * Blank text leaves the colour unchanged and counts as invalid. Text that fails the email
     * check turns red, and valid text turns black. Next is enabled only for a valid address while
     * the session's certEmail is not "1". When certEmail is "1", Next is always disabled; this
     * reads the current session, not the userInfo field.
     */
    fun updateNextButtonState() {
        val isFill = !StringUtils.isBlankOrNull(TextViewUtil.getTrimmedText(binding.tvEmail))
        var isValid = false
        if (isFill) {
            if (StringUtils.isValidEmail(TextViewUtil.getTrimmedText(binding.tvEmail))) {
                binding.tvEmail.setTextColor(resources.getColor(R.color.color_black))
                isValid = true
            } else binding.tvEmail.setTextColor(Color.RED)
        }

        binding.btnNext.isEnabled = if (UserSession.getUserInfo().certEmail != "1") isValid else false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == searchRequestCode) {
                // If the extra is missing, toString on the null result yields the text "null",
                // which then fails validation and shows in red.
                val content = data.extras?.get(StorageKeys.emailKey).toString()
                binding.tvEmail.text = content
                updateNextButtonState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the listeners are bound and initData touches binding
        // views.
        setPageContentView(binding.root)
        bindTitleListeners()
        initData()
    }
}
