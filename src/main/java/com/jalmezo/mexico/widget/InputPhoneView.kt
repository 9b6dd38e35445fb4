/*
 * Builds a phone number input with an optional tip label, a prefix label, an edit field and an
 * error line, and shows its state through the field container's background. Tip and hint come from
 * XML attributes when the view is inflated. Typing switches the state to focused and hides any
 * error, while setEditText and setStatus let callers mark the field complete or in error.
 * getEditText returns the trimmed input.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AttributeIds
import com.jalmezo.mexico.util.TextViewUtil

class InputPhoneView(context: Context, attrs: AttributeSet?) : TrackEventView(context, attrs) {

    private var tipsView: TextView? = null
    private var prefixView: TextView? = null
    private var errorView: TextView? = null
    private var editText: AppCompatEditText? = null
    private var inputContainer: View? = null
    /**
     * Each background is loaded on first use and then kept.
     */
    private val defaultBg: Drawable by lazy { resources.getDrawable(R.drawable.common_input_unfocus_bg) }
    private val focusBg: Drawable by lazy { resources.getDrawable(R.drawable.common_input_focus_bg) }
    private val completeBg: Drawable  by lazy { resources.getDrawable(R.drawable.common_input_complete_bg) }
    private val errorBg: Drawable  by lazy {  resources.getDrawable(R.drawable.common_input_error_bg) }


    init {
        initViews(context, attrs);
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // Index 0 is read as the tip text and index 2 as the hint; index 1 is not read here.
        // Missing values become empty, which leaves the label and hint as the layout defines them.
        val typeArray = context.obtainStyledAttributes(attrs, AttributeIds.EditInfoView)
        val tips = typeArray.getString(0) ?: ""
        val hint = typeArray.getString(2) ?: ""
        typeArray.recycle()
        // attachToRoot is true, so the layout is added to this view and the returned view is this
        // view itself.
        val containerView  = LayoutInflater.from(context).inflate(R.layout.input_phone_view, this, true)
        tipsView = containerView.findViewById(R.id.tv_input_tips)
        inputContainer = containerView.findViewById(R.id.ll_edit_view)

        prefixView = containerView.findViewById(R.id.tv_prefix_text)
        editText = containerView.findViewById(R.id.tv_edit_text)
        errorView = containerView.findViewById(R.id.tv_error_tips)

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Every edit, including setText, resets the state to focused and clears the error
            // line, since errorTips defaults to empty.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                setStatus(1)
            }
            override fun afterTextChanged(editable: Editable) {}
        })

        if (tips.isNotEmpty()) {
            tipsView?.visibility = View.VISIBLE
            tipsView?.text = tips
        }

        if (hint.isNotEmpty()) {
            editText?.hint = hint
        }

        bindView(editText)
    }

    private fun setMaxLength(maxLength: Int) {
        // Replaces any filters already set on the field.
        editText?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun clearEditFocus() {
        editText?.clearFocus()
    }

    fun getEditText(): String {
        // Returns an empty string when the trimmed text is null.
        return TextViewUtil.getTrimmedText(editText) ?: ""
    }

    // status: 0 default, 1 focused, 2 complete, 3 error
    fun setStatus(status: Int, errorTips: String = "") {
        // Values other than 0 to 3 keep the current background but still update the error line.
        when (status) {
            0 -> {
                inputContainer?.background = defaultBg
            }
            1 -> {
                inputContainer?.background = focusBg
            }
            2 -> {
                inputContainer?.background = completeBg
            }
            3 -> {
                inputContainer?.background = errorBg
            }
        }
        // e.g. setStatus(3, tip) shows the tip with the error background; any call without a tip
        // hides the line.
        errorView?.visibility = if (errorTips.isNotEmpty()) View.VISIBLE else View.GONE
        errorView?.text = errorTips
    }


    fun setEditText(text: String) {
        // setText fires onTextChanged, which sets status 1; setStatus(2) runs afterwards, so the
        // field ends as complete.
        editText?.setText(text);
        setStatus(2)
    }

    fun setInputDigits(type: String) {
        // Only characters contained in type are accepted; e.g. "0123456789" limits input to
        // digits. This replaces the field's previous key listener.
        editText?.keyListener = DigitsKeyListener.getInstance(type)
    }

}
