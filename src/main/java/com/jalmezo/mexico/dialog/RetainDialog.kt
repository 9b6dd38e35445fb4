package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.FavorableCommentReq

/**
 * Asks a user leaving the confirm-order page why. The answer goes to the listener as a
 * FavorableCommentReq: status "1" when the user leaves, "0" when they stay, and the reason picked
 * (if any) as extendComment. The dialog closes before the listener runs.
 */
class RetainDialog(
    context: Context,
    private val listener: (FavorableCommentReq) -> Unit
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    private val reasonGroup by lazy { findViewById<RadioGroup>(R.id.rg_retain_reasons) }

    private val reasons = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_retain)
        window?.apply {
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(false)
        findViewById<Button>(R.id.btn_retain_stay)?.setOnClickListener { answer(STATUS_STAY) }
        findViewById<Button>(R.id.btn_retain_leave)?.setOnClickListener { answer(STATUS_LEAVE) }
    }

    /** Shows [enums] as the reasons to pick from. Call it after show(). */
    fun setData(enums: List<String>) {
        reasons.clear()
        reasons.addAll(enums)
        val group = reasonGroup ?: return
        group.removeAllViews()
        enums.forEachIndexed { index, text ->
            group.addView(RadioButton(context).apply {
                id = View.generateViewId()
                tag = index
                this.text = text
            })
        }
    }

    private fun answer(status: String) {
        val checked = reasonGroup?.let { group -> group.findViewById<RadioButton>(group.checkedRadioButtonId) }
        val reason = (checked?.tag as? Int)?.let { reasons.getOrNull(it) } ?: ""
        dismiss()
        listener(FavorableCommentReq(status = status, extendComment = reason))
    }

    companion object {
        const val STATUS_STAY = "0"
        const val STATUS_LEAVE = "1"
    }
}
