/*
 * Settings screen that wires three rows to actions: logout and account deletion each go through a
 * confirmation dialog, and modifying real-name info asks SettingVM to load settings. The observed
 * settings value decides what happens next. A null value opens ChangeIDCardPhotoActivity directly.
 * Status "0", "1" or "2" shows a result dialog whose button moves on to that page only for "1" and
 * "2". Both confirmation dialogs are created lazily and reused, so each show is guarded by an
 * isShowing check.
 */
package com.jalmezo.mexico.my

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivitySettingBinding
import com.jalmezo.mexico.dialog.DeleteAccountDialog
import com.jalmezo.mexico.dialog.ExitDialog
import com.jalmezo.mexico.model.DialogContentBean
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.SettingVM
import com.jalmezo.mexico.widget.AgreementDialog

/**
 * 设置页面
 */
@Route(path = "/my/SettingActivity")
class SettingActivity : BaseLoanActivity<SettingVM>() {

    private val binding by lazy {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * Confirming is handled by SettingExitConfirmListener, which clears the session, goes to the
     * main activity and finishes this screen.
     */
    private val exitDialog by lazy {
        ExitDialog(this, SettingExitConfirmListener(this))
    }

    private val deleteAccountDialog by lazy {
        // DeleteAccountNavigation is passed in as the dialog's callback, and it opens the
        // delete-account page.
        DeleteAccountDialog(this, com.jalmezo.mexico.my.DeleteAccountNavigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        initWidget()
        observeData()
    }

    private fun initWidget() {
        setPageTitle(getString(R.string.str_setting))
        binding.rlLoginOut.setOnClickListener {
            if (!exitDialog.isShowing) {
                exitDialog.show()
            }
        }
        binding.rlModifyRealNameInfo.setOnClickListener {
            // Nothing is handled here; the result is processed by the settings observer registered
            // in observeData.
            viewModel?.loadSettings(this)
        }
        binding.rlDeleteCount.setOnSingleClickListener {
            if (deleteAccountDialog.isShowing.not()) {
                deleteAccountDialog.show()
                // Content is bound right after show(), and because the dialog instance is reused,
                // the texts are rebound on every opening.
                deleteAccountDialog.bindData(
                    DialogContentBean(
                        dialogContent = getString(R.string.coming_to_be_deleted_want_to_continue),
                        cancelText = getString(R.string.str_cancel),
                        confirmText = getString(R.string.str_signature_ok)
                    )
                )
            }
        }
    }

    private fun observeData() {
        viewModel?.settings?.observe(this, Observer {
            // A null settings value skips the status check and opens the ID-card change page
            // directly.
            it?.let {
                // A null status becomes an empty string and falls into the no-op else branch, so
                // nothing is shown; an unknown status such as "3" behaves the same way.
                when (it.status ?: "") {
                    "0" -> showModifyResultDialog(false, getString(R.string.loan_modify_id_card_photo_under_review))
                    "1" -> showModifyResultDialog(true, getString(R.string.loan_modify_id_card_photo_success))
                    "2" -> showModifyResultDialog(true, getString(R.string.loan_modify_id_card_photo_fail))
                    else -> {}
                }
            } ?: navigateToChangeIdCard()
        })
    }

    private fun navigateToChangeIdCard() {
        startActivity(
            Intent(
                this,
                ChangeIDCardPhotoActivity::class.java
            )
        )
    }

    /**
     * A new dialog is built on every call, and the view is inflated with a null parent, hence the
     * suppressed InflateParams warning.
     */
    @SuppressLint("InflateParams")
    private fun showModifyResultDialog(toNextPage: Boolean, tipsText: String) {
        val resultStatusDialog = AgreementDialog(this)
        val view =
            LayoutInflater.from(this)
                .inflate(
                    R.layout.dialog_modify_id_card_photo_result,
                    null
                )
        val verifyButton = view.findViewById<Button>(R.id.button_verify)
        val message = view.findViewById<TextView>(R.id.tv_message)

        message.text = tipsText

        verifyButton.setOnClickListener {
            resultStatusDialog.dismiss()
            // Status "0" (under review) only closes the dialog, while "1" and "2" continue to the
            // change page.
            if (toNextPage) {
                navigateToChangeIdCard()
            }
        }
        resultStatusDialog.setContentView(view)
        resultStatusDialog.setCancelable(true)
        resultStatusDialog.setCanceledOnTouchOutside(true)
        resultStatusDialog.show()
    }
}
