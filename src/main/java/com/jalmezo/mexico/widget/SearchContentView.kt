/*
 * Wraps an inflated search field and OK button in the event-tracking layout, and reports edits to
 * a single caller-supplied callback as a state code plus text. Typing sends state "1" with the
 * current trimmed text on every change. Tapping OK sends state "2" with empty text. The field is
 * handed to the parent's focus tracking at init, and callers switch its background among four
 * lazily loaded drawables by status code.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.util.TextViewUtil

class SearchContentView : TrackEventView {

    private var editListener: ((state: String, content: String) -> Unit)? = null
    /**
     * Each drawable is loaded only on first use in setViewBackground, so states that are never
     * shown never touch resources.
     */
    private val defaultBgLazy = lazy { resources.getDrawable(R.drawable.common_input_unfocus_bg) }
    private val focusBgLazy = lazy { resources.getDrawable(R.drawable.common_input_focus_bg) }
    private val completeBgLazy = lazy { resources.getDrawable(R.drawable.common_input_complete_bg) }
    private val errorBgLazy = lazy { resources.getDrawable(R.drawable.common_input_error_bg) }
    private val defaultBg by defaultBgLazy
    private val focusBg by focusBgLazy
    private val completeBg by completeBgLazy
    private val errorBg by errorBgLazy

    private var editText: MexAppCompatEditText? = null
    var okButton: TextView? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attributeSet: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_content_view, this, true)
        editText = view.findViewById(R.id.tv_edit_text)
        okButton = view.findViewById<TextView>(R.id.tv_ok).apply { this?.setOnClickListener(::onOkClick) }
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every character change, including those made by setEditText, so the
                // listener also sees text set from code.
                editListener?.invoke("1", getEditText())
            }

        })
        // If the field is an EditText, its focus changes from now on drive the inherited start/end
        // timing and reporting.
        bindView(editText)
    }

    private fun onOkClick(view:View){
        editListener?.invoke("2","")

    }


    fun setViewListener(listener: (state: String, content: String) -> Unit) {
        editListener = listener
    }

    fun getEditText(): String {

        return TextViewUtil.getTrimmedText(editText) ?: ""
    }

    fun setEditText(text: String) {
        editText?.setText(text)
    }

    fun setViewSelection(length: Int) {
        // The length must lie within the current text, or setSelection throws.
        editText?.setSelection(length)
    }

    fun setViewBackground(status: Int) {
        // Codes are 0 unfocused, 1 focused, 2 complete and 3 error. Any other value leaves the
        // background as it is.
        when (status) {
            0 -> {
                editText?.background = defaultBg
            }
            1 -> {
                editText?.background = focusBg
            }
            2 -> {
                editText?.background = completeBg
            }
            3 -> {
                editText?.background = errorBg
            }
        }
    }
}
