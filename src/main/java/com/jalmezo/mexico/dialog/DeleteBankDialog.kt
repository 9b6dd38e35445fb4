/*
 * Asks the user to confirm deleting a bank card in a centred dialog that a touch outside cannot
 * dismiss. onCreate loads the layout, then sizes the window and wires the confirm, cancel and
 * close views. Only confirm reaches the ConfirmListener, which is called before the dialog closes;
 * the other two just dismiss.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R

class DeleteBankDialog(context: Context, private val listener: ConfirmListener?) : AppCompatDialog(context, R.style.common_ActionSheetDialogStyle) {

    /**
     * These lookups should first be read after setContentView in onCreate, since lazy keeps
     * whatever the first lookup returns, including null.
     */
    val tvConfirm:TextView? by lazy { findViewById(R.id.tv_confirm) }
    val tvCancel:TextView? by lazy { findViewById(R.id.tv_cancel) }
    private val ivClose:ImageView? by lazy { findViewById(R.id.iv_close) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delete_bank_card)

        initWindow()
    }

    private fun initWindow() {
        window?.let {
            val lay = it.attributes
            // The dialog takes 90% of the screen width, so a 1080 px wide display gives 972 px.
            lay?.width = (it.context.resources.displayMetrics.widthPixels * 0.9).toInt()
            lay?.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lay
            it.setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
        }
        tvConfirm?.setOnClickListener(::onConfirmClick)
        tvCancel?.setOnClickListener(::onCancelClick)
        ivClose?.setOnClickListener(::onCloseClick)
    }

    private fun onConfirmClick(v:View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onCancelClick(v:View) {
        dismiss()
    }

    private fun onCloseClick(v:View) {
        dismiss()
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
