/*
 * Renders the account-deletion screen and drives the request or cancellation of a deletion through
 * DeleteAccountVM. On create it asks the view model for account status; the accountInfo observer
 * stores the result in deleteInfo and switches between the normal layout and the "deletion in
 * progress" layout. The continue button first requires the agreement checkbox, then reads
 * deleteInfo's flags to show either an informational dialog or a confirmation that calls
 * submitDeletion; the abort button's confirmation calls deleteAccount. Both result observers close
 * the screen on success and toast otherwise. Until the first status arrives deleteInfo is null, so
 * continue goes straight to the confirmation dialog.
 */
package com.jalmezo.mexico.my

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityDeleteAccountBinding
import com.jalmezo.mexico.dialog.DeleteAccountDialog
import com.jalmezo.mexico.dialog.DeleteAccountDialog02
import com.jalmezo.mexico.model.CheckAccountStatusResp
import com.jalmezo.mexico.model.DialogContentBean
import com.jalmezo.mexico.util.ClipboardDateUtil
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.DeleteAccountVM

@Route(path = "/my/DeleteAccountActivity")
class DeleteAccountActivity : BaseLoanActivity<DeleteAccountVM>() {
    private val binding by lazy {
        ActivityDeleteAccountBinding.inflate(layoutInflater)
    }
    private val tipsColor01 by lazy {
        resources.getColor(R.color.color_delete_account_tips_01)
    }
    private val tipsColor02 by lazy {
        resources.getColor(R.color.color_delete_account_tips_02)
    }
    private val tipsColor03 by lazy {
        resources.getColor(R.color.color_delete_account_tips_03)
    }

    /**
     * Only a positive answer acts: true calls submitDeletion, whose outcome comes back through
     * submitResult; false just dismisses.
     */
    private val deleteConfirmDialog by lazy {
        DeleteAccountDialog(this) {delete ->
            if (delete){
                viewModel?.submitDeletion(this)
            }
        }
    }

    /**
     * Confirming here calls deleteAccount on the view model, and its outcome arrives through the
     * deleteResult observer.
     */
    private val abortDeleteDialog by lazy {
        DeleteAccountDialog(this ) {delete ->
            if (delete){
                viewModel?.deleteAccount(this)
            }
        }
    }

    /**
     * One dialog instance serves both "cannot delete now" messages from handleContinue, with its
     * text supplied per call through bindData.
     */
    val accountsCannotDeleteDialog by lazy {
        DeleteAccountDialog02(this)
    }

    /**
     * Null until accountInfo first emits; every read uses safe calls, so missing fields fall back
     * to defaults rather than failing.
     */
    private var deleteInfo : CheckAccountStatusResp ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        initWidgets()
        initData()
    }

    private fun initWidgets(){
        setPageTitle(getString(R.string.delete_your_account))
        initTipsText()

        binding.btnContinue.setOnSingleClickListener{
            handleContinue()
        }
        binding.btnAbortDeletion.setOnSingleClickListener {
            showAbortConfirmDialog()
        }
    }

    private fun initData(){
        // Triggers the status request; the observer below re-renders on each emission. If
        // viewModel is null, nothing is fetched or observed.
        viewModel?.fetchAccountInfo(this)
        viewModel?.accountInfo?.observe(this){ deleteInfoData ->
            deleteInfo = deleteInfoData
            refreshDeleteStatus()
        }
        viewModel?.submitResult?.observe(this){
            // Comparing with true means a null result is treated as a failure and shows the toast.
            if (it.result==true){
                finish()
            }else{
                ToastUtil.showToast(resources.getString(R.string.submit_failed))
            }
        }
        viewModel?.deleteResult?.observe(this){
            if (it.result==true){
                finish()
            }else{
                ToastUtil.showToast(resources.getString(R.string.submit_failed))
            }
        }
    }

    /**
     * Each tip is two pieces joined in one builder: the first colored with tipsColor01, the second
     * with tipsColor02.
     */
    private fun initTipsText() {
        //Tips01
        val spannableStringBuilder01 = SpannableStringBuilder()
        val string02_01: SpannableString = createColorSpan(
            getString(R.string.delete_account_tips08),
            tipsColor01
        )
        val string02_02: SpannableString = createColorSpan(
            getString(R.string.delete_account_tips09),
            tipsColor02
        )
        spannableStringBuilder01.append(string02_01).append(string02_02)
        binding.textTips01.text = spannableStringBuilder01
        //Tips02
        val spannableStringBuilder02 = SpannableStringBuilder()
        val string03_01: SpannableString = createColorSpan(
            getString(R.string.delete_account_tips10),
            tipsColor01
        )
        val string03_02: SpannableString = createColorSpan(
            getString(R.string.delete_account_tips11),
            tipsColor02
        )
        spannableStringBuilder02.append(string03_01).append(string03_02)
        binding.textTips02.text = spannableStringBuilder02
    }

    private fun refreshDeleteStatus() {
        //deleteStatus for 0, Display account deletion in progress
        val deleteStatus = deleteInfo?.status ?: ""
        // A missing deletion time becomes 0L and is still formatted if the status is "0".
        val deleteTime = deleteInfo?.delTime ?: 0L
        // A null deleteInfo or status yields "", which selects the normal delete layout.
        if (deleteStatus == "0"){
            showDeletingState(deleteTime)
        }else {
            binding.llAccountDeleting.visibility = View.GONE
            binding.llDeleteAccount.visibility = View.VISIBLE
        }
    }

    fun handleContinue() {
        // Nothing else runs until the agreement box is ticked.
        if (!binding.cbAgreeStatement.isChecked){
            ToastUtil.showToast(resources.getString(R.string.please_check_the_box_to_agree_to_delete_the_account))
            return
        }
        // admission is checked before isInterrupt, so when both are "1" only the admission message
        // is shown.
        if (deleteInfo?.admission == "1"){
            showDialogContent(
                DialogContentBean(
                    dialogContent = getString(R.string.delete_account_tips01),
                    confirmText = getString(R.string.text_good)
                )
            )
        }else if (deleteInfo?.isInterrupt == "1"){
            // applyTime, or 0L if absent, is formatted with StorageKeys.dateFormat, passed through
            // ClipboardDateUtil.formatDate, and substituted into the delete_account_tips02
            // template.
            val isInterrupt = deleteInfo?.applyTime ?: 0L
            showDialogContent(
                DialogContentBean(
                    dialogContent = String.format(getString(R.string.delete_account_tips02), ClipboardDateUtil.formatDate(
                        StringUtils.formatDateMexico(
                            isInterrupt,
                            StorageKeys.dateFormat
                        )
                    )),
                    confirmText = getString(R.string.text_good)
                )
            )

        }else{
            showDeleteConfirmDialog()
        }
    }

    private fun showAbortConfirmDialog(){
        // The isShowing guard keeps a second click from re-showing or rebinding an already open
        // dialog; content is bound right after show.
        if (!abortDeleteDialog.isShowing){//开启弹框
            abortDeleteDialog.show()
            //Content
            val contentBean = DialogContentBean(
                dialogContent = getString(R.string.delete_account_tips04),
                cancelText = getString(R.string.str_cancel),
                confirmText = getString(R.string.str_signature_ok)
            )
            abortDeleteDialog.bindData(contentBean)
        }
    }

    private fun showDeleteConfirmDialog(){
        // Unlike the abort dialog, this one explicitly hides the dialog icon.
        if (!deleteConfirmDialog.isShowing){//开启弹框
            deleteConfirmDialog.show()
            //Content
            val contentBean = DialogContentBean(
                dialogContent = getString(R.string.whether_or_not_to_confirm_the_deletion_of_the_account),
                cancelText = getString(R.string.str_cancel),
                confirmText = getString(R.string.str_signature_ok),
                showDialogIcon = false,
            )
            deleteConfirmDialog.bindData(contentBean)
        }
    }

    /**
     * If the dialog is already open, the new content is dropped and the current message stays.
     */
    private fun showDialogContent(content: DialogContentBean){
        if (!accountsCannotDeleteDialog.isShowing){//开启弹框
            accountsCannotDeleteDialog.show()
            accountsCannotDeleteDialog.bindData(content)
        }
    }

    private fun showDeletingState(deleteTime : Long) {
        // Layout visibility is the mirror image of the else branch in refreshDeleteStatus, so
        // exactly one section shows.
        binding.llAccountDeleting.visibility = View.VISIBLE
        binding.llDeleteAccount.visibility = View.GONE
        val formatDateMexico = ClipboardDateUtil.formatDate(StringUtils.formatDateMexico(
            deleteTime,
            StorageKeys.dateFormat
        ))
        val spannableStringBuilder = SpannableStringBuilder()
        val string01: SpannableString = createColorSpan(
            getString(R.string.delete_account_tips03),
            tipsColor01
        )
        // The date gets a leading space and trailing period so it reads as a continuation of the
        // tips03 sentence, in tipsColor03.
        val string02: SpannableString = createColorSpan(
            " $formatDateMexico.",
            tipsColor03
        )
        spannableStringBuilder.append(string01).append(string02)
        binding.tvAccountDeleteTime.text = spannableStringBuilder
    }

    /**
     * The span runs from 0 to the string's length, so the whole piece takes one color; an empty
     * string gets a zero-length span.
     */
    private fun createColorSpan(str: String, color: Int): SpannableString {
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableString
    }
}
