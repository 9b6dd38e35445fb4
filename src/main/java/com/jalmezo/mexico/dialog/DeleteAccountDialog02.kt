/*
 * Shows a centred confirmation dialog whose text comes from bindData and whose confirm button runs
 * an optional callback. onCreate sets the binding's root as content, then sizes the window and
 * wires both buttons. Confirm closes the dialog before calling the listener, and close only closes
 * it.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.DialogDeleteAccount02Binding
import com.jalmezo.mexico.model.DialogContentBean

class DeleteAccountDialog02(context: Context, dialogListener: (() -> Unit)? = null) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    /**
     * Lazy, so bindData can run before show: the first access inflates the layout, and onCreate
     * reuses that same instance, which keeps any text already set.
     */
    val binding by lazy { DialogDeleteAccount02Binding.inflate(layoutInflater) }
    private val dialogListener:(() ->Unit)? = dialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()
    }

    private fun initWindow() {
        window?.let {
            val lay = it.attributes
            lay?.width = (it.context.resources.displayMetrics.widthPixels * 0.9).toInt()
            lay?.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lay
            it.setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(true)
        }
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
        binding.ivClose.setOnClickListener(::onCloseClick)
    }

    private fun onConfirmClick(view: View?) {
        dismiss()
        dialogListener?.invoke()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    fun bindData(data: DialogContentBean){
        val content = data.dialogContent ?: ""
        val confirmText = data.confirmText ?: ""
        binding.tvContent.text = content
        // A null or empty confirm text keeps the button label from the layout, while null content
        // clears the message.
        if (confirmText.isNotEmpty()){
            binding.btnConfirm.text = confirmText
        }
    }
}
