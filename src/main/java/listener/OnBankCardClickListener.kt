/*
 * One-method callback that gets the row position and the row's BankCardModel in a single call.
 */
package listener

import com.jalmezo.mexico.model.BankCardModel

/**
 * Tap on a bank card row (BankListAdapter): the row position and the card shown in it.
 */
interface OnBankCardClickListener {
    fun onItemClick(position: Int, data: BankCardModel)
}
