/*
 * Shows the user's withdrawable balance, the bank card used for withdrawals and the first three
 * capital-flow records, and lets the user request a withdrawal. onCreate wires the views first,
 * then initData starts the view-model loads and observes four LiveData streams that fill
 * balanceInfo, bankCard, a success toast and the flow list. requestWithdraw checks for a real
 * name, a balance of at least 100 and a card before it opens the dialog, whose confirm button
 * calls performWithdraw. Changing or binding a card returns through onActivityResult under request
 * codes 9998 and 9999.
 */
package com.jalmezo.mexico.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.adapter.CapitalFlowAdapter
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityFundAccountBinding
import com.jalmezo.mexico.dialog.WithdrawDialog
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.UserAccountModel
import com.jalmezo.mexico.money.AddBankActivity
import com.jalmezo.mexico.money.BankListActivity
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.FundAccountVM
import idcard.LocaleProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @description: 账户资金页面
 */
@Route(path = "/my/FundAccountAc")
class FundAccountAc : BaseLoanActivity<FundAccountVM>() {

    /**
     * Set only by the bankCardsLiveDataAlt observer; while it is null, requestWithdraw treats the
     * balance as empty and refuses.
     */
    private var balanceInfo: UserAccountModel? = null

    private val binding by lazy { ActivityFundAccountBinding.inflate(layoutInflater) }

    /**
     * 使用 by lazy 延迟加载，只有在第一次被访问时才会执行初始化逻辑，并且之后所有对它的访问都会返回同一个已经初始化的实例。
     */
    private val userInfo by lazy { UserSession.getUserInfo() }

    private val capitalFlowAdapter by lazy { CapitalFlowAdapter(this@FundAccountAc) }

    /**
     * Built on the first withdrawal request and reused afterwards; confirming it submits through
     * performWithdraw.
     */
    private val withdrawDialog by lazy {
        WithdrawDialog(this@FundAccountAc, R.style.ActionSheetDialogBottomStyle, object : WithdrawDialog.OnConfirmListener{
            override fun onConfirm() {
                //提现
                performWithdraw()
            }
        })
    }

    /**
     * Holds either the first card from bankCardsLiveDataNew or the card chosen in
     * BankListActivity; while it is null, withdrawal stops with a bind-card toast.
     */
    private var bankCard:BankCardModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        // Click listeners and the list adapter are attached before initData starts the loads and
        // observers.
        setupViews()
        initData()
    }

    private fun initData() {
        viewModel?.loadAccount(this)
        viewModel?.getAccount(this)
        viewModel?.getFundDetail(this, 1)
        viewModel?.bankCardsLiveDataAlt?.observe(this) {
            it?.apply {
                balanceInfo = it
                binding.tvWithdrawMoney.text =
                    LocaleProvider().formatMoney(it.balance ?: "", false)
            }
        }

        // Only the first card is shown; a null or empty list hides the card panel and shows the
        // add-bank entry instead.
        viewModel?.bankCardsLiveDataNew?.observe(this) {
            if (it.isNullOrEmpty()){
                binding.rlBankInfo.isVisible = false
                binding.llAddBank.isVisible = true
            }else{
                bankCard = it[0]
                updateBankCardViews()
                binding.rlBankInfo.isVisible = true
                binding.llAddBank.isVisible = false
            }
        }

        viewModel?.fundResult?.observe(this) {
            if (it){
                ToastUtil.showToast(getString(R.string.loan_cash_success))
                // After a successful withdrawal, getAccount is called again so the account data is
                // reloaded.
                viewModel?.getAccount(this)
            }
        }

        viewModel?.fundDetailLiveData?.observe(this) {
            if (!it?.records.isNullOrEmpty()) {
                // Only the first three records of page 1 are passed to the adapter; when there are
                // no records, the balance section is hidden.
                capitalFlowAdapter.addItems(it?.records?.take(3) ?: emptyList())
                binding.viewBalance.isVisible = true
            } else {
                binding.viewBalance.isVisible = false
            }
        }
    }

    private fun setupViews() {
        setPageTitle(resources.getString(R.string.loan_my_cash_withdrawal))
        binding.tvApplyWithdrawal.setOnClickListener {
            //申请提现
            requestWithdraw()
        }
        binding.rlBalanceDetail.setOnClickListener {
            //余额明细
            openBalanceDetail()
        }
        binding.tvReplaceCard.setOnClickListener {
            //更换银行卡
            openBankList()
        }

        binding.llAddBank.setOnClickListener {
            //去绑定银行卡
            startAddBank()
        }

        binding.balanceRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@FundAccountAc)
            adapter = capitalFlowAdapter
        }



    }

    //去绑定银行卡
    private fun startAddBank() {
        // Binding a card requires a real name on the session user; otherwise a toast is shown and
        // nothing opens.
        if (userInfo.realname.isNullOrEmpty()){
            ToastUtil.showToast(getString(R.string.loan_please_real_name))
            return
        }
        startActivityForResult(
            Intent(this, AddBankActivity::class.java),
            9999
        )
    }

    private fun openBankList() {
        val intent = Intent(this, BankListActivity::class.java)
        intent.putExtra("selectBank", bankCard)
        startActivityForResult(intent, 9998)
    }

    private fun requestWithdraw(){
        if (userInfo.realname.isNullOrEmpty()){
            ToastUtil.showToast(getString(R.string.loan_please_real_name))
            return
        }

        val balance = balanceInfo?.balance ?: ""

        // A missing or unparsable balance counts as 0.0. For example, "99.5" and "abc" are both
        // rejected, while "100" passes.
        if (balance.isEmpty() || (balance.toDoubleOrNull() ?: 0.0 )< 100 ){
            ToastUtil.showToast(getString(R.string.loan_cash_limit_money))
            return
        }

        if (bankCard == null){
            ToastUtil.showToast(getString(R.string.loan_please_bind_bank_card))
            return
        }

        // Returning early while the dialog is showing prevents a second show. The card number and
        // balance are set just after show().
        if (withdrawDialog.isShowing) return
        withdrawDialog.show()
        withdrawDialog.setWithdrawInfo(bankCard?.cardNo ?: "", balance)

    }

    private fun updateBankCardViews(){
        // A null cardType defaults to "0" and gets the transfer-card label; any other value gets
        // the debit-card label.
        val cardTypeName = if((bankCard?.cardType ?: "0") == "0"){
            R.string.str_transfer_bank_card
        }else {
            R.string.str_debit_card
        }
        binding.tvCardType.text = getString(cardTypeName)
        val cardNo = bankCard?.cardNo ?: ""
        // An 18-character number is grouped 4-4-4-4-2, e.g. "123456789012345678" becomes "1234
        // 5678 9012 3456 78", and 16 characters give four groups of 4. Any other length leaves the
        // previous text unchanged.
        if (cardNo.length == 18){
            binding.tvBankNumber.text = "${cardNo.substring(0,4)} ${cardNo.substring(4,8)} ${cardNo.substring(8,12)} ${cardNo.substring(12,16)} ${cardNo.substring(16,18)}"
        }else if (cardNo.length == 16){
            binding.tvBankNumber.text = "${cardNo.substring(0,4)} ${cardNo.substring(4,8)} ${cardNo.substring(8,12)} ${cardNo.substring(12,16)}"
        }

        binding.tvBank.text = bankCard?.bankName ?: ""
    }


    private fun openBalanceDetail() {
        ARouter.getInstance()
            .build("/my/AccountBalanceDetailActivity")
            .navigation()
    }

    private fun performWithdraw(){
        viewModel?.let {
            // Sends the whole current balance string as the amount, together with the selected
            // card's number, type and bank id.
            it.submitFund(
                this,
                balanceInfo?.balance ?: "",
                cardNo = bankCard?.cardNo,
                cardType = bankCard?.cardType,
                bankId = bankCard?.bankId
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                // Result of openBankList; the card and its views change only when the
                // "selectBankResult" extra holds a card.
                9998 -> {
                    if (data != null) {
                        val bankInfo = data.getSerializableExtra("selectBankResult") as BankCardModel?
                        if (bankInfo != null) {
                            bankCard = bankInfo
                            updateBankCardViews()
                        }
                    }
                }

                // Result of startAddBank; the account is loaded again through loadAccount instead
                // of setting bankCard directly.
                9999 -> {
                    viewModel?.loadAccount(this)
                }
            }

        }
    }

    companion object
}
