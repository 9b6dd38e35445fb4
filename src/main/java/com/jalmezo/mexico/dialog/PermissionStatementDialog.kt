/*
 * A bottom-anchored dialog whose view binding is inflated on first use, so onCreate sets it as
 * content and wires the two buttons, each of which dismisses before calling result. setDialogData
 * swaps the fixed permission sections for a title and body from a DialogContentBean. It reuses one
 * TextView, adding it to the read-phone-state container only the first time. It hides the contact,
 * call log and SMS sections. Touches outside do not close it, so the sheet stays up until a button
 * is used.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.AppPermissionStatementDialogBinding
import com.jalmezo.mexico.model.DialogContentBean

/**
 * Explains a permission the app lacks. Continue closes it and reports true (the caller then opens
 * the settings page); the close icon closes it and reports false.
 */
class PermissionStatementDialog(
    context: Context,
    private val result: (permissionDenied: Boolean) -> Unit
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    /**
     * Unsynchronized lazy: the first read, in onCreate or in setDialogData, inflates the layout
     * and every later read returns that same binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AppPermissionStatementDialogBinding.inflate(layoutInflater)
    }

    /**
     * One TextView for the body text, created on the first setDialogData and kept, so later calls
     * only change its text.
     */
    private val contentView by lazy(LazyThreadSafetyMode.NONE) { TextView(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The sheet spans the screen width, sizes to its content and sits at the bottom;
        // attributes is assigned back so the window applies the new size.
        window?.apply {
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(false)
        binding.btnContinue.setOnClickListener {
            dismiss()
            result(true)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            result(false)
        }
    }

    /**
     * Shows the title and content of [data] in place of the permission sections. Call it after
     * show(), once the views exist.
     */
    fun setDialogData(data: DialogContentBean) {
        binding.textPermissionStatementTitle.text = data.dialogTitle ?: ""
        contentView.text = data.dialogContent ?: ""
        // A view can have only one parent and addView throws for a view that is already attached,
        // so repeat calls skip the add and only the text changes.
        if (contentView.parent == null) {
            binding.llReadPhoneStatePermission.addView(contentView)
        }
        binding.llContactTips.visibility = View.GONE
        binding.llCallLogsTips.visibility = View.GONE
        binding.llSmsTips.visibility = View.GONE
    }
}
