/*
 * Shows a centred notice dialog with a confirm button and a close icon, both of which only dismiss
 * it. It takes no listener, so the caller is not told which one was pressed. onCreate loads the
 * layout before initWindow because the lazy lookups there need the content view in place.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R

class FreezingPeriodDialog(context: Context) :
    AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    private val btnConfirm:Button? by lazy { findViewById(R.id.btn_confirm) }
    private val ivClose:ImageView? by lazy { findViewById(R.id.iv_close) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_freezing_period_dialog)
        initWindow()
    }

    private fun initWindow() {
        window?.let {
            val lay = it.attributes
            // The window takes 90% of the screen width, so a 1080 px wide display gives 972 px,
            // and its height follows the content.
            lay?.width = (it.context.resources.displayMetrics.widthPixels * 0.9).toInt()
            lay?.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lay
            it.setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(true)
        }
        btnConfirm?.setOnClickListener(::onConfirmClick)
        ivClose?.setOnClickListener(::onCloseClick)
    }

    private fun onConfirmClick(v:View) {
        dismiss()
    }

    private fun onCloseClick(v:View) {
        dismiss()
    }
}
