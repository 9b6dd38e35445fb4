/*
 * Shows the user's bank cards in a list and hands the chosen card back to the caller. On create it
 * sets up the views, may query the cards, and observes two view-model live data. A new card list
 * refills the adapter, and a successful delete triggers a fresh query. Tapping a row opens a
 * delete dialog and remembers the tapped position; confirming marks that card with status "2" and
 * asks the view model to delete it. Adding a card opens AddBankActivity for result with request
 * code 9998, and a successful return re-queries the cards.
 */
package com.jalmezo.mexico.money

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.adapter.BankAdapter
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityBankCardBinding
import com.jalmezo.mexico.dialog.DeleteBankDialog
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.BankCardVM
import listener.OnItemClickListener
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/money/BankListActivity")
class BankListActivity : BaseLoanActivity<BankCardVM>() {
    companion object

    private val binding by lazy { ActivityBankCardBinding.inflate(layoutInflater) }
    private val layoutManager by lazy { LinearLayoutManager(this) }

    /**
     * 银行卡
     */
    private val bankList = arrayListOf<BankCardModel>()
    private val adapter by lazy { BankAdapter(bankList, this) }

    /**
     * 当前选中银行卡，选中之后点击确定把银行卡数据返回上一个页面
     */
    private val selectedBankCard: BankCardModel?
        get() = adapter.selectedCard

    /**
     * 当前选中删除银行卡下标
     */
    private var selectedPosition = -1

    /**
     * Created on first use. Confirming deletes the card at selectedPosition, then sets the
     * position back to -1.
     */
    private val deleteBankCardDialog by lazy { DeleteBankDialog(this, object : DeleteBankDialog.ConfirmListener {
            override fun onConfirm() {
                deleteBank()
                // This reset must come after deleteBank, because deleteBank reads the index.
                selectedPosition = -1
            }

        })}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setPageContentView(binding.root)
        setupViews()
        loadBankCards()
    }


    private fun setupViews() {
        setPageTitle(resources.getString(R.string.text_bank_card_type))
        binding.btnConfirm.setOnClickListener(this::onConfirmClick)
        binding.llAddBank.setOnClickListener(this::onAddCardClick)
        binding.recyclerviewBankList.layoutManager = layoutManager
        binding.recyclerviewBankList.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(position: Int) {
                // Taps are ignored while the dialog is open, so the remembered position cannot
                // change under it.
                if(deleteBankCardDialog.isShowing){
                    return
                }
                deleteBankCardDialog.show()
                // deleteBank reads this position once the dialog is confirmed.
                selectedPosition = position
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from AddBankActivity (request 9998) that carries data refreshes
        // the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 9998 && data != null) {
            viewModel?.queryBankCards(this)
        }
    }

    /**
     * Back press acts like the confirm button, so a selected card is still returned.
     */
    override fun onBackPressed() {
        onImplicitConfirm()
    }

    private fun onConfirmClick(v: View) {
        onImplicitConfirm()
    }

    private fun onAddCardClick(v: View) {
        // Records the add-card tap under the "bindBankcard" event, with "addCard" as the
        // parameter.
        reportLocatePermission("addCard")
        // The 9998 request code matches the check in onActivityResult.
        ARouter.getInstance()
                .build("/money/AddBankActivity")
                .withString("status", "1")
                .navigation(this@BankListActivity, 9998)
    }

    private fun onImplicitConfirm() {
        // With no selected card, the page closes without setting a result. Otherwise the card goes
        // back as "selectBankResult" with RESULT_OK.
        if (selectedBankCard == null) {
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("selectBankResult", selectedBankCard)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun reportLocatePermission(param: String) {
        EventTracker.trackButtonEvent("bindBankcard", param)
    }

    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        EventTracker.trackPageView("bindBankcard", trackParams)
    }

    private fun loadBankCards() {

        val userInfo = UserSession.getUserInfo()
        // Cards are fetched on open only when mbStatus is not "3". Both observers below are
        // attached in either case.
        if (userInfo.mbStatus != "3") {
            viewModel?.queryBankCards(this)
        }


        viewModel?.bankCardsLiveDataNew?.observe(this) { cards ->
            if (cards.isNullOrEmpty()) {
                // A null or empty result only hides the list.
                binding.recyclerviewBankList.visibility = View.GONE
                return@observe
            }
            bankList.clear()
            bankList.addAll(cards)
            adapter.notifyDataSetChanged()
            binding.recyclerviewBankList.visibility = View.VISIBLE
        }

        viewModel?.deleteBankCardLiveDataAlt?.observe(this) { bankCardModel ->
            if (bankCardModel.result == true)
                // A delete with result true reloads the cards. A false or null result does
                // nothing.
                viewModel?.queryBankCards(this)
        }
    }

    private fun deleteBank(){
       // Guards an index past the end. For example, with 3 cards, position 3 returns without
       // deleting.
       if(selectedPosition >= bankList.size){
           return
       }
       val currentBank = bankList[selectedPosition]
        // The card is marked with status "2" before it is passed to the view model's delete call.
        currentBank.status = "2"
        viewModel?.deleteBankCard(this, currentBank)
    }
}
