/*
 * Centered notice dialog for a failed real-name check, with a tip text that can end in a
 * highlighted email. Its views come from a layout resource and are looked up lazily by id, so each
 * may be null and is then skipped. Both buttons and an outside touch only dismiss it, and nothing
 * is reported back.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R

class RealNameFailDialog(context: Context) :
    AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    /**
     * Each lookup runs once on first use and keeps its result, so these must first be read after
     * setContentView in onCreate.
     */
    private val ivClose: ImageView? by lazy {
        findViewById(R.id.iv_close)
    }

    private val btnConfirm: Button? by lazy {
        findViewById(R.id.btn_confirm)
    }

    private val tvTips: TextView? by lazy {
        findViewById(R.id.text_tips2)
    }

    private val tips1: String by lazy {
        context.resources.getString(R.string.str_real_name_fail_02)
    }

    private val mainColor: Int by lazy {
        context.resources.getColor(R.color.color_main)
    }

    private fun setupViews() {
        window?.apply {
            attributes?.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = attributes
            setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(true)
        }
        btnConfirm?.setOnClickListener {
            handleConfirm(it)
        }
        ivClose?.setOnClickListener {
            handleClose(it)
        }
    }

    /**
     * 关闭弹窗
     */
    private fun handleClose(v: View) {
        dismiss()
    }

    /**
     * 确定
     */
    private fun handleConfirm(v: View) {
        dismiss()
    }

    fun setEmail(email: String) {
        val showText = SpannableStringBuilder(tips1)
        val spannableString = SpannableString(" $email")
        val what = ForegroundColorSpan(mainColor)
        spannableString.setSpan(what, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        showText.append(spannableString)
        tvTips?.text = showText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_real_name_fail)
        setupViews()
    }

}
