/*
 * Drives the bank binding through AddBankVM and reacts to three of its LiveData. A CLABE lookup
 * fills bankNameLiveData, a successful bind fills bankCardLiveData, and bindBankCardLiveData, once
 * it carries a bizId, opens the waiting page. The card type, bank id and bank name are held on the
 * activity and reset together whenever the type changes, so a bank picked for one type never goes
 * with a number of the other. AddBankPageDispose gates the loan creation behind the location
 * permissions. Its listener is registered in onCreate, and judgePermissions runs only after a
 * successful bind with status "0".
 */
package com.jalmezo.mexico.money

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityAddBankBinding
import com.jalmezo.mexico.dialog.CommonSelectDialog
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.BankModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.LoanSuperProductStore
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.AddBankVM
import listener.SelectListener
import permission.PermissionPageListener

/**
 * The add-bank-card page (extras `status` and `loan_super_product`).
 *
 * The user picks the account type (CLABE, 18 digits, whose bank the server derives from its first
 * three digits; or debit card, 16 digits, whose bank is picked on SelectBankNameActivity), types
 * the number and taps next. The card is bound through the backend; then:
 * - status "0" (the application's bank step): once the location permissions are settled the loan
 *   application is created and the waiting-for-quota page opens;
 * - status "2" (the bound card cannot receive money): the card replaces the current one;
 * - status "1", "2" and none: the page closes with RESULT_OK and the card under "bankInfo".
 */
@Route(path = "/money/AddBankActivity")
class AddBankActivity : BaseLoanActivity<AddBankVM>() {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddBankBinding.inflate(layoutInflater)
    }

    /**
     * From the "status" extra; when the extra is absent it is empty, which takes the
     * return-with-result path after binding.
     */
    private var status: String = ""
    /**
     * Chooses whose user info, LoanSuperProductStore or UserSession, goes on the card and the
     * order, and is passed on to the waiting page.
     */
    private var superProduct: Boolean = false

    /** "0" CLABE, "1" debit card; empty until the user picks one. */
    private var cardType: String = ""
    /**
     * Set by a CLABE lookup or by the bank picker, and cleared whenever the card type changes.
     */
    private var bankId: String? = null
    private var bankName: String? = null

    private val cardTypeNames by lazy(LazyThreadSafetyMode.NONE) {
        listOf(getString(R.string.str_transfer_bank_card), getString(R.string.str_debit_card))
    }

    /**
     * position is 0 or 1 in cardTypeNames order, so its string is the card type code: "0" CLABE,
     * "1" debit card.
     */
    private val cardTypeDialog by lazy(LazyThreadSafetyMode.NONE) {
        CommonSelectDialog(this, object : CommonSelectDialog.ItemSelectListener {
            override fun close(position: Int, data: String) {
                onCardTypePicked(position.toString(), data)
            }
        })
    }

    private val pageDispose by lazy(LazyThreadSafetyMode.NONE) { AddBankPageDispose(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        status = intent.getStringExtra("status").orEmpty()
        superProduct = intent.getBooleanExtra("loan_super_product", false)
        // Registered before the page starts, as activity result launchers must be.
        pageDispose.addPermissions(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            object : PermissionPageListener {
                override fun onResult(nextStep: Boolean) {
                    // When the permission step does not let the user go on, no order is created
                    // and the page stays open.
                    if (nextStep) createLoanOrder()
                }
            })
        initViews()
        observeViewModel()
        EventTracker.trackEvent("bank_page_view", mapOf("source" to status))
    }

    private fun initViews() {
        setPageTitle(getString(R.string.str_add_bank_title))
        binding.llBankNumberAndName.visibility = View.GONE
        binding.inputSelectCardType.setSelectListener(object : SelectListener {
            override fun onSelect() {
                // Guards against showing the dialog a second time on a repeated tap.
                if (cardTypeDialog.isShowing) return
                cardTypeDialog.show()
                cardTypeDialog.updateData(cardTypeNames)
            }
        })
        binding.rlBankName.setOnClickListener { openBankPicker() }
        binding.selectBankName.setOnClickListener { openBankPicker() }
        binding.inputBankCardView.setTextChangeListener {
            // Any edit clears the earlier error tip.
            binding.inputBankCardView.setInputTips("")
            val number = binding.inputBankCardView.editText
            // A complete CLABE names its bank; the name is shown as soon as it is known.
            if (cardType == CARD_TYPE_CLABE && number.length == CLABE_LENGTH) {
                // Runs on every change that leaves exactly 18 characters, so retyping one digit of
                // a full CLABE queries again.
                viewModel?.queryBankByCode(this, number)
            }
        }
        binding.btnNext.setOnClickListener { submit() }
    }

    private fun observeViewModel() {
        // The bank picker result writes the same two fields in onActivityResult, so whichever came
        // last is what submit sends.
        viewModel?.bankNameLiveData?.observe(this) {
            bankId = it.bankId
            bankName = it.bankName
            binding.tvBankName.text = it.bankName.orEmpty()
        }
        viewModel?.bankCardLiveData?.observe(this) { card ->
            EventTracker.trackEvent("bank_bind_success", mapOf("source" to status))
            if (status == STATUS_APPLY) {
                // The application goes out only once the permissions are settled.
                pageDispose.judgePermissions(true)
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("bankInfo", card))
                finish()
            }
        }
        viewModel?.bindBankCardLiveData?.observe(this) {
            // A response without a bizId leaves the user on this page.
            if (it.bizId.isNullOrEmpty()) return@observe
            ARouter.getInstance().build("/money/WaitingForQuotaActivity")
                .withBoolean("loan_super_product", superProduct)
                .navigation()
            // Finishing keeps back on the waiting page from returning to the bank form.
            finish()
        }
    }

    private fun onCardTypePicked(type: String, name: String) {
        // Picking the same type again keeps the typed number and the bank.
        if (type != cardType) {
            cardType = type
            bankId = null
            bankName = null
            binding.tvBankName.text = ""
            binding.inputBankCardView.setEditText("")
        }
        binding.inputSelectCardType.setEditText(name)
        binding.llBankNumberAndName.visibility = View.VISIBLE
        // The bank of a CLABE comes from its digits, so it is shown but not picked.
        binding.selectBankName.visibility = if (cardType == CARD_TYPE_DEBIT) View.VISIBLE else View.GONE
        // openBankPicker checks the type again, since rlBankName and selectBankName both lead to
        // it.
        binding.rlBankName.isClickable = cardType == CARD_TYPE_DEBIT
    }

    private fun openBankPicker() {
        if (cardType != CARD_TYPE_DEBIT) return
        ARouter.getInstance().build("/money/SelectBankNameActivity")
            .withString("bankType", cardType)
            .navigation(this, REQUEST_BANK_NAME)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the bank picker's result with data is taken; other requests and a cancel leave the
        // bank as it was.
        if (requestCode != REQUEST_BANK_NAME || resultCode != Activity.RESULT_OK || data == null) return
        // The extra is a Serializable BankModel; when it is missing, nothing changes.
        val bank = data.getSerializableExtra("selectBankName") as BankModel? ?: return
        bankId = bank.id
        bankName = bank.bankName
        binding.tvBankName.text = bank.bankName.orEmpty()
    }

    private fun submit() {
        EventTracker.trackEvent("bank_next_click", mapOf("source" to status))
        if (cardType.isEmpty()) {
            // Marks the type field and stops; no number check runs until a type is picked.
            binding.inputSelectCardType.setViewBackground(3)
            return
        }
        val number = binding.inputBankCardView.editText
        // E.g. a debit card with 15 digits: 15 differs from 16, so the card tip shows and nothing
        // is sent.
        val expectedLength = if (cardType == CARD_TYPE_CLABE) CLABE_LENGTH else DEBIT_CARD_LENGTH
        if (number.length != expectedLength) {
            binding.inputBankCardView.setViewBackground(3)
            binding.inputBankCardView.setInputTips(
                getString(if (cardType == CARD_TYPE_CLABE) R.string.str_add_bank_clabe_invalid else R.string.str_add_bank_card_invalid)
            )
            return
        }
        // Only a debit card needs a picked bank here; a CLABE is sent with whatever the lookup
        // set.
        if (cardType == CARD_TYPE_DEBIT && bankId.isNullOrEmpty()) {
            binding.inputBankCardView.setInputTips(getString(R.string.str_add_bank_pick_bank))
            return
        }
        val user = if (superProduct) LoanSuperProductStore.getUserInfo() else UserSession.getUserInfo()
        val card = BankCardModel(
            bankId = bankId,
            bankName = bankName,
            cardNo = number,
            cardType = cardType,
            fullName = user.getRealname(),
            identityCardNo = user.identity,
            mid = user.mid,
            phone = user.mbPhone,
            superProduct = if (superProduct) "true" else ""
        )
        // change is true only for status "2", so that the new card replaces the current one.
        viewModel?.bindBankCard(this, card, status, change = status == STATUS_CARD_UNAVAILABLE)
    }

    private fun createLoanOrder() {
        // The user is read again here rather than kept from submit, since this runs later, after
        // the permission step.
        val user = if (superProduct) LoanSuperProductStore.getUserInfo() else UserSession.getUserInfo()
        viewModel?.createOrder(this, user, isSuperProduct = superProduct)
    }

    companion object {
        private const val STATUS_APPLY = "0"
        private const val STATUS_CARD_UNAVAILABLE = "2"
        private const val CARD_TYPE_CLABE = "0"
        private const val CARD_TYPE_DEBIT = "1"
        private const val CLABE_LENGTH = 18
        private const val DEBIT_CARD_LENGTH = 16
        private const val REQUEST_BANK_NAME = 1001
    }
}
