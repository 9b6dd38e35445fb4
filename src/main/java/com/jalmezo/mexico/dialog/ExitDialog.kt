/*
 * Shows a centred two-choice dialog built from the dialog_login_out layout. onCreate sets the
 * layout, then sizes the window to 90% of screen width with wrapped height and wires three views.
 * Confirm calls the ConfirmListener and then dismisses, while cancel and close only dismiss.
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

class ExitDialog(context: Context, private val listener: ConfirmListener?) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {
    /**
     * Resolved on first use, which happens inside initWindow after setContentView; a view missing
     * from the layout stays null and simply gets no click listener.
     */
    private val tvConfirm:TextView? by lazy { findViewById(R.id.tv_confirm) }
    private val tvCancel:TextView? by lazy { findViewById(R.id.tv_cancel) }
    private val ivClose: ImageView? by lazy { findViewById(R.id.iv_close) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_out)
        initWindow()
    }

    private fun initWindow() {
        window?.let {
            val lay = it.attributes
            lay?.width = (it.context.resources.displayMetrics.widthPixels * 0.9).toInt()
            lay?.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lay
            it.setGravity(Gravity.CENTER)
            // Unlike the bank-card dialog, a touch outside closes this one, with no listener call.
            setCanceledOnTouchOutside(true)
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
