/*
 * Shows a centered confirmation dialog whose text, buttons and icon come from a DialogContentBean,
 * and reports confirmation through an optional callback. bindData fills the views and can run
 * before the dialog is shown, because the binding inflates lazily. Only the confirm button calls
 * the callback, always with true. Cancel, close and a touch outside the dialog just dismiss it.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.DialogDeleteAccountBinding
import com.jalmezo.mexico.model.DialogContentBean

class DeleteAccountDialog(
    context: Context,
    private val dialogListener: ((Boolean) -> Unit)?
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {
    private val binding: DialogDeleteAccountBinding by lazy {
        DialogDeleteAccountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindow()
    }

    private fun setupWindow() {
        window?.run {
            attributes?.run {
                // The width is 90% of the display width, so 1080 px gives 972 px, and the height
                // wraps the content.
                width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes = attributes
            setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(true)
        }
        // The listeners are attached from onCreate, so the buttons respond only once the dialog
        // has been created.
        binding.tvConfirm.setOnClickListener(::onConfirm)
        binding.tvCancel.setOnClickListener(::onCancelClick)
        binding.ivClose.setOnClickListener(::onCloseClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirm(view: View) {
        dialogListener?.invoke(true)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun bindData(data: DialogContentBean) {
        val content = data.dialogContent ?: ""
        val cancelText = data.cancelText ?: ""
        val confirmText = data.confirmText ?: ""
        binding.tvContent.text = content
        // A null or empty label hides its button, so a bean with neither label leaves only the
        // close icon for dismissing the dialog.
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
        // A null showDialogIcon hides the icon in the same way as false.
        if (data.showDialogIcon == true) {
            binding.ivDialogIcon.visibility = View.VISIBLE
        } else {
            binding.ivDialogIcon.visibility = View.GONE
        }
    }
}
