/*
 * Shows a centered tips dialog that the user cannot dismiss by touching outside it or pressing
 * back, and that reports every close to the caller. onCreate inflates the layout and then sizes
 * and locks the window. The confirm button and the close icon both go through dismissAndNotify, so
 * the caller's callback runs whichever one is tapped.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R

class CommonTipsDialog(context: Context, private val confirmListener: () -> Unit) :
    AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle) {
    /**
     * Each view is looked up on first access and then cached, and each use goes through a safe
     * call in case the view is not found.
     */
    private val closeIcon by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val confirmButton by lazy { findViewById<Button>(R.id.btn_confirm) }
    private val tipsText by lazy { findViewById<TextView>(R.id.tv_tips) }

    private fun setupViews() {
        with(window) {
            if (null != this) {
                var wlp = attributes
                if (null != wlp) {
                    // The width is 90% of the screen width, cut down to a whole pixel, so a 1080
                    // px wide screen gives 972 px.
                    wlp.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
                }
                if (null != wlp) {
                    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                attributes = wlp
                setGravity(Gravity.CENTER)
                setCanceledOnTouchOutside(false)
                // Because touching outside and pressing back are both blocked, the two click
                // listeners below are the only ways to close the dialog.
                setCancelable(false)
            }
        }

        confirmButton?.setOnClickListener { dismissAndNotify() }
        closeIcon?.setOnClickListener { dismissAndNotify() }
    }

    private fun dismissAndNotify() {
        // The dialog is dismissed before the callback runs, so the callback starts while the
        // dialog is already closing.
        dismiss()
        confirmListener.invoke()
    }

    fun setTips(tips: String) {
        tipsText?.text = tips
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews, because the lazy view lookups search this
        // content.
        setContentView(R.layout.dialog_common_tips)
        setupViews()
    }
}
