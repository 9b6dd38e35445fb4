package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.BankNameModel
import com.jalmezo.mexico.util.BindBankCardFailureHandler
import com.jalmezo.mexico.util.BindBankCardSuccessHandler
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.fetchBankByCode
import kotlinx.coroutines.reactive.awaitFirst

/**
 * The add-bank-card page's requests: the bank behind a CLABE, and binding (or replacing) a card.
 * A bound card reaches the page through bankCardLiveData, with the id the server gave it.
 */
class AddBankVM(application: Application) : ProjectBaseVM(application) {

    /** The bank the last looked-up CLABE belongs to. */
    val bankNameLiveData = MutableLiveData<BankNameModel>()

    /** Looks up the bank of [bankCode] (a CLABE or its first digits); failures are only shown. */
    fun queryBankByCode(activity: BaseActivity, bankCode: String) {
        launchUIRequest(
            block = { fetchBankByCode(bankCode) },
            success = { bankNameLiveData.value = it },
            error = { ToastUtil.showToast(it.errorMsg) },
            loading = { toggleLoading(activity, it) }
        )
    }

    /**
     * Binds [card] to the user, or, when [change] is set, makes it the user's card in place of
     * the current one. [source] names the page status in the tracked events.
     */
    fun bindBankCard(activity: BaseActivity, card: BankCardModel, source: String, change: Boolean = false) {
        launchUIRequest(
            block = {
                if (change) mApi.changeBankCard(card).awaitFirst() else mApi.bindBankCard(card).awaitFirst()
            },
            success = BindBankCardSuccessHandler(source, card, this),
            error = BindBankCardFailureHandler(source),
            loading = { toggleLoading(activity, it) }
        )
    }
}
