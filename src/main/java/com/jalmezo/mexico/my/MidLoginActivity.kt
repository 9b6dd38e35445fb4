/*
 * Collects a MID and a password, checks them locally and passes them to MidLoginVM. When its
 * loginStatus emits, the user is routed to the main screen. Validation stops at the first failing
 * field with a toast. Stored user data is cleared only after every check passes, just before the
 * login call.
 */
package com.jalmezo.mexico.my

import android.os.Bundle
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityMidLoginBinding
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.TextViewUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.MidLoginVM

class MidLoginActivity : BaseLoanActivity<MidLoginVM>() {

    private val binding: ActivityMidLoginBinding by lazy { ActivityMidLoginBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        setPageTitle("")
        binding.btnLogin.setOnClickListener {
            attemptLogin()
        }
    }

    private fun initData() {
        // Any emission navigates to the main screen, whatever its value. The observer is bound to
        // this activity's lifecycle.
        viewModel?.loginStatus?.observe(this) {
            RouteUtil.toMainActivity()
        }
    }

    private fun attemptLogin() {
        val mid = TextViewUtil.getTrimmedText(binding.etMid)
        val pwd = TextViewUtil.getTrimmedText(binding.etPassword)
        if (mid.isNullOrEmpty()) {
            ToastUtil.showToast(resources.getString(R.string.please_input_mid))
            return
        }
        // Exactly 16 characters are accepted. Both 15 and 17 show the check-your-MID toast and
        // stop here.
        if (mid.length != 16) {
            ToastUtil.showToast(resources.getString(R.string.please_check_you_mid))
            return
        }
        if (pwd.isNullOrEmpty()) {
            ToastUtil.showToast(resources.getString(R.string.please_input_password))
            return
        }
        // Clearing runs only after validation, so a rejected form leaves the existing session data
        // in place.
        UserSession.clearUserData()
        viewModel?.login(this, mid, pwd)
    }

}
