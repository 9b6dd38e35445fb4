/*
 * Routes order-creation failures by error code: one code shows the unavailable-bank dialog with
 * superProduct, another shows the update dialog marked as a create-order error, and any other code
 * toasts the message.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.base.BaseException
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.model.UpdateVersionInfo

internal class CreateOrderErrorHandler(private val activity: BaseActivity,
                                       private val superProduct: Boolean) : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        // Both dialog branches cast activity to BaseLoanActivity, and that cast throws for any
        // other BaseActivity type.
        when (it?.code) {
            "500000045" -> {
                (activity as BaseLoanActivity<*>?)?.showUnAvailableBankDialog(activity.resources.getString(R.string.text_the_bank_card_can_not_be_used), superProduct)
            }
            "10009" -> {
                (activity as BaseLoanActivity<*>?)?.showUpdateDialog(UpdateVersionInfo(createOrderError = true))
            }
            else -> {
                ToastUtil.showToast(it?.errorMsg)
            }
        }

    }
}
