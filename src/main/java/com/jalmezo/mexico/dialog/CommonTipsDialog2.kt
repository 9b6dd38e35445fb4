/*
 * Shows a centered dialog whose title, message, buttons and icon are filled in from a
 * DialogContentBean. bindData stores the bean and fills the lazily inflated binding. onCreate
 * attaches that same binding, so bindData works whether it is called before or after the dialog is
 * shown. Only the confirm button calls resultListener, always with true and the bean's
 * callBackAction. Cancel, the close icon and outside touches close the dialog without calling it.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.CommonTipsDialog2Binding
import com.jalmezo.mexico.model.DialogContentBean

class CommonTipsDialog2(context: Context, private val resultListener: ((Boolean, String) -> Unit)?) :
    AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    companion object

    /**
     * This one binding instance is filled by bindData and attached by onCreate.
     */
    val binding by lazy { CommonTipsDialog2Binding.inflate(this.layoutInflater) }

    /**
     * This is null until bindData is called, so a confirm click before then reports an empty
     * action.
     */
    private var dialogData: DialogContentBean? = null

    private fun setupViews() {
        with(window) {
            if (null != this) {
                var wlp = attributes
                if (null != wlp) {
                    // The width is 90% of the screen width, for example 972 px on a 1080 px wide
                    // screen.
                    wlp.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
                }
                if (null != wlp) {
                    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                attributes = wlp
                setGravity(Gravity.CENTER)
                setCanceledOnTouchOutside(true)
            }
        }

        // A null callBackAction is passed on as an empty string, and the listener runs before the
        // dialog is dismissed.
        binding.tvConfirm.setOnClickListener { view ->
            resultListener?.invoke(true, dialogData?.callBackAction ?: "")
            dismiss()
        }

        // Cancel closes the dialog without calling resultListener.
        binding.tvCancel.setOnClickListener { view ->
            dismiss()
        }

        binding.ivClose.setOnClickListener { view ->
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    fun bindData(data: DialogContentBean) {
        dialogData = data
        // Null text fields become empty strings, so the views show blank text instead of "null".
        val dialogContent = data.dialogContent ?: ""

        val cancelText = data.cancelText ?: ""
        val confirmText = data.confirmText ?: ""

        binding.tvDialogTitle.text = data.dialogTitle ?: ""
        binding.tvContent.text = dialogContent

        // An empty or null label hides the button entirely. If both labels are empty, the dialog
        // can only be closed with the close icon or by touching outside it.
        if (cancelText.isNotEmpty()) {
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvCancel.text = cancelText
        } else {
            binding.tvCancel.visibility = View.GONE
        }

        if (confirmText.isNotEmpty()) {
            binding.tvConfirm.visibility = View.VISIBLE
            binding.tvConfirm.text = confirmText
        } else {
            binding.tvConfirm.visibility = View.GONE
        }

        // showDialogIcon can be null, and both null and false hide the icon.
        if (data.showDialogIcon == true) {
            binding.ivDialogIcon.visibility = View.VISIBLE
        } else {
            binding.ivDialogIcon.visibility = View.GONE
        }
    }
}
