/*
 * Handles a successful bank-card bind: it tracks a success event, then publishes the submitted
 * card with its server-assigned id through bankCardLiveData.
 */
package com.jalmezo.mexico.util

import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.BindBankCardModel
import com.jalmezo.mexico.third.EventTracker

internal class BindBankCardSuccessHandler(private val source: String,
                                          private val bankCardBean: BankCardModel,
                                          private val vm: ProjectBaseVM) : (BindBankCardModel) -> Unit {
    override fun invoke(it: BindBankCardModel) {
        EventTracker.trackEvent("bank_submit_click", mapOf("result" to "success", "source" to source))

        // If tiedCardId is null or empty, the card and the LiveData stay untouched, so observers
        // only ever get a card that has an id.
        it?.tiedCardId?.let { cardId ->
            if (cardId.isNotEmpty()) {
                bankCardBean.id = cardId
                vm.bankCardLiveData.value = bankCardBean
            }
        }
    }
}
