/*
 * Shows a full-width dialog pinned to the bottom of the screen that displays a formatted card
 * number and amount. Confirming it notifies an optional listener and then closes it. The views are
 * found lazily and each lookup is cached on first use, so setWithdrawInfo and the click wiring
 * belong after onCreate has set the layout.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import idcard.LocaleProvider

class WithdrawDialog(context: Context, themeResId: Int, private val listener: OnConfirmListener?) : AppCompatDialog(
    context, themeResId
) {
    interface OnConfirmListener {
        fun onConfirm()
    }

    private val confirmButton by lazy {
        findViewById<Button>(R.id.btn_confirm)
    }

    val bankCardView by lazy {
        findViewById<TextView>(R.id.tv_bank_card)
    }

    val withdrawMoneyView by lazy {
        findViewById<TextView>(R.id.tv_withdraw_money)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_withdraw_dialog)
        setupWindow()
    }

    private fun setupWindow() {
        window?.run {
            attributes?.width = LayoutParams.MATCH_PARENT
            attributes?.height = LayoutParams.WRAP_CONTENT
            setAttributes(attributes)
            setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)
        }

        // Both the button click and a direct confirmWithdraw call end in the same path.
        confirmButton?.setOnClickListener(::onConfirmClick)
    }


    private fun onConfirmClick(view: View) {
        confirmWithdraw(view)
    }

    /**
     * Notifies the listener before dismissing; with a null listener it only dismisses.
     */
    fun confirmWithdraw(view: View?) {
        listener?.onConfirm()
        dismiss()
    }
    fun setWithdrawInfo(cardNumber: String, money: String) {
        // Splits the digits into groups of four, so 18 digits "012345678901234567" become "0123
        // 4567 8901 2345 67"; any other length leaves the card text unchanged.
        if (cardNumber.length == 18) {
            bankCardView?.text = cardNumber.substring(0, 4) + " " +cardNumber.substring(4, 8) + " " + cardNumber.substring(8, 12) + " " + cardNumber.substring(12, 16) + " " + cardNumber.substring(16, 18)
        } else if (cardNumber.length == 16) {
            bankCardView?.text = cardNumber.substring(0, 4) + " " + cardNumber.substring(4, 8) + " " + cardNumber.substring(8, 12) + " " + cardNumber.substring(12, 16)
        }

        // The amount is formatted and shown whatever the card number's length.
        withdrawMoneyView?.text = LocaleProvider().formatMoney(money, true)
    }
}
