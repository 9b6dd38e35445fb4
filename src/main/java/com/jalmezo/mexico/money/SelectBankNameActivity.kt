/*
 * Lets the user pick a bank from a list and hands the chosen BankModel back to the calling screen
 * as an activity result. onCreate sets up both lists and their click handlers first, then asks
 * AddBankVM for banks and observes its LiveData. Each non-empty result either fills the
 * alphabetical list with every bank or is split, by name, into a short "commonly used" section and
 * the alphabetical rest. The alphabetical list shares bankNameList with its adapter, and the side
 * bar scrolls it by first letter. Every pick, in either section, goes through finishWithBank.
 */
package com.jalmezo.mexico.money

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.CommonlyUseBankType
import com.jalmezo.mexico.adapter.BankModelAdapter
import com.jalmezo.mexico.adapter.CommonBankAdapter
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivitySelectBankNameBinding
import com.jalmezo.mexico.model.BankModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.viewModel.AddBankVM
import com.jalmezo.mexico.widget.SideBar
import app.logging.AppConfig
import logging.Logger

@Route(path = "/money/SelectBankNameActivity")
class SelectBankNameActivity : BaseLoanActivity<AddBankVM>() {
    val binding: ActivitySelectBankNameBinding by lazy {
        ActivitySelectBankNameBinding.inflate(layoutInflater)
    }
    private val linearLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * Backing list shared with allBankAdapter, which is built with it; showAllBanks appends to it
     * and getBankNameList returns it.
     */
    private val bankNameList = ArrayList<BankModel>()
    val allBankAdapter by lazy { BankModelAdapter(bankNameList) }

    val commonlyUseBankAdapter by lazy { CommonBankAdapter() }


    /**
     * Filled by splitBanksByCommon; its order sets the display order of the common section through
     * indexInCommonUse.
     */
    val commonUseBanks by lazy { ArrayList<CommonlyUseBankType>() }

    /**
     * Read from the "bankType" extra in initData; "0" selects stpBankTypes, and any other value,
     * empty included, selects defaultBankTypes.
     */
    var bankType: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        // Toolbar setup depends on connectivity: the close icon and hidden back button are applied
        // only when the network or Wi-Fi check passes, and the root background only in the first
        // branch.
        if (AppConfig.isNetworkAvailable(this)) {
            setRightIcon(R.drawable.bg_close)
            setBackVisible(false)
            setPageTitle("")
            setRootBackground(R.drawable.common_page_white_bg)
        } else if (AppConfig.isWifiConnected(applicationContext)) {
            setPageTitle("")
            setBackVisible(false)
            setRightIcon(R.drawable.bg_close)
        } else {
            setPageTitle("")
        }
        binding.rlAllBankList.apply {
            layoutManager = linearLayoutManager
            adapter = allBankAdapter
        }

        // The side bar shows the touched letter in sideBarDialog and reports it to the listener
        // below.
        binding.slideBar.setTextView(binding.sideBarDialog)
        binding.slideBar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String?) {
                if (s.isNullOrEmpty()) {
                    return
                }
                val position: Int =
                    allBankAdapter.getPositionForLetter(s.first())
                //判断列表中是否有该首字母,有的话就跳转到所在位置
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        })

        allBankAdapter.setOnItemClick { item, position ->
            item?.let {
                // The click callback hands over an untyped item, so it is cast back to BankModel
                // here.
                finishWithBank(it as BankModel)
            }
        }

        binding.rlCommonlyUsedBanks.apply {
            layoutManager = createCommonUseLayoutManager()
            adapter = commonlyUseBankAdapter
        }
        commonlyUseBankAdapter.setOnItemClickListener { adapter, view, position ->
            val bankModel = commonlyUseBankAdapter.getItem(position)
            bankModel?.let {
                finishWithBank(it)
            }
        }
    }

    private fun initData() {
        // Read before the list is requested because splitBanksByCommon picks the common bank set
        // from it when the data arrives.
        bankType = intent.getStringExtra("bankType").orEmpty()
        getViewModel()?.getBankList(this)

        getViewModel()?.getBankListLiveData()?.observe(this) {
            // A null emission throws here; an empty list returns early and changes neither
            // section.
            val bankList = it!!.toList()
            if (bankList.isEmpty()) {
                return@observe
            }
            if (AppConfig.isShowAllBanks()) {
                showAllBanks(it)
            } else {
                splitBanksByCommon(bankList)
            }
        }
    }

    /**
     * Returns -1 when the bank is not a common one; a null model or name is compared as an empty
     * string.
     */
    private fun indexInCommonUse(model: BankModel?): Int {
        val name = model?.bankName.orEmpty()
        return commonUseBanks.indexOfFirst { it.bankName == name }
    }

    fun showCommonlyUseBanks(bankList: List<BankModel>) {
        // Copies each bank's local icon from the matching common-bank entry, or sets it to null
        // when none matches.
        bankList.forEach { model ->
            val meta = commonUseBanks.find { it.bankName == model?.bankName }
            model?.localBankIcon = meta?.localIcon
        }
        binding.llCommonlyUsedBanks.visibility = View.VISIBLE
        // Orders banks by their position in commonUseBanks, e.g. with stpBankTypes an STP_BANK
        // match (index 0) comes before a BANORTE_BANK match (index 2), whatever order the server
        // sent.
        val sorted = bankList.sortedWith { a, b ->
            val ia = indexInCommonUse(a)
            val ib = indexInCommonUse(b)
            ia.compareTo(ib)
        }
        commonlyUseBankAdapter.setList(sorted)
    }

    fun finishWithBank(bankModel: BankModel) {
        Logger.d("SelectBankNameActivity","back select data:$bankModel")
        EventTracker.trackEvent(
            "bank_name_list_click", mapOf(
                ("close_reason" to "bank_click")
            )
        )
        val intent = Intent()
        // putExtra only accepts BankModel as a Parcelable or Serializable value; the caller reads
        // it back under "selectBankName".
        intent.putExtra("selectBankName", bankModel)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        EventTracker.trackEvent(
            "bank_name_list_click", mapOf(
                ("close_reason" to "back_click")
            )
        )
        super.onBackPressed()
    }

    fun splitBanksByCommon(bankList: List<BankModel>) {
        // Entries are appended, so each call adds the selected set to commonUseBanks again.
        commonUseBanks.addAll(
            when (bankType) {
                "0" -> stpBankTypes
                else -> defaultBankTypes
            }
        )
        val quickNames = commonUseBanks.map { it.bankName }
        // Banks are split by exact name match, so each bank lands in exactly one of the two
        // sections.
        val commonList = bankList.filter { it.bankName in quickNames }
        val otherList = bankList.filter { it.bankName !in quickNames }
        // A section is made visible only when it has at least one bank.
        if (commonList.isNotEmpty()) {
            showCommonlyUseBanks(commonList)
        }
        if (otherList.isNotEmpty()) {
            showAllBanks(otherList)
        }
    }

    fun getBankNameList(): List<BankModel> {
        return bankNameList
    }

    fun showAllBanks(bankList: List<BankModel>) {
        binding.llBankList.visibility = View.VISIBLE
        binding.slideBar.visibility = View.VISIBLE
        // Appends rather than replaces, then hands the same list back to the adapter so it redraws
        // with the combined contents.
        bankNameList.addAll(bankList)
        allBankAdapter.setData(bankNameList)
    }

    fun createCommonUseLayoutManager(): LinearLayoutManager {
        return if (AppConfig.isNetworkAvailable(applicationContext) || AppConfig.isWifiConnected(
                applicationContext
            )
        ) {
            // Online, the common banks show as a single vertical list; otherwise as a two-column
            // grid, which fits the return type because GridLayoutManager extends
            // LinearLayoutManager.
            LinearLayoutManager(this)
        } else {
            GridLayoutManager(this, 2)
        }
    }

    companion object {
        /**
         * Order in these lists is the order the common section is displayed in.
         */
        val defaultBankTypes: List<CommonlyUseBankType> = listOf(
            CommonlyUseBankType.BBVA_BANK,
            CommonlyUseBankType.AZTECA_BANK,
            CommonlyUseBankType.BANCOPPEL_BANK,
            CommonlyUseBankType.SANTANDER_BANK,
            CommonlyUseBankType.BANORTE_BANK
        )

        val stpBankTypes: List<CommonlyUseBankType> = listOf(
            CommonlyUseBankType.STP_BANK,
            CommonlyUseBankType.AZTECA_BANK,
            CommonlyUseBankType.BANORTE_BANK,
            CommonlyUseBankType.BANCOPPEL_BANK,
            CommonlyUseBankType.SANTANDER_BANK
        )
    }
}
