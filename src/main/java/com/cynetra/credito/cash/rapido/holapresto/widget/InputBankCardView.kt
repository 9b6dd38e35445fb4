/*
 * A labelled bank-card number field. It inflates its own layout, reads a label and a placeholder
 * from XML attributes, and sets a "-" separator on the DelimiterEditText. The editText property
 * returns the entry with those separators removed. A single TextWatcher sends each edit to an
 * optional callback, and that watcher can be detached and attached again. The container background
 * follows status codes 0 to 3, and setting non-empty text moves it to status 2.
 */
package com.cynetra.credito.cash.rapido.holapresto.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AttributeIds
import com.jalmezo.mexico.util.TextViewUtil
import com.jalmezo.mexico.widget.DelimiterEditText
import com.jalmezo.mexico.widget.TrackEventView
import kotlin.LazyThreadSafetyMode

class InputBankCardView(context: Context, attrs: AttributeSet?) : TrackEventView(context, attrs) {
    private var hintText: TextView? = null
    private var editInput: DelimiterEditText? = null
    private var errorTipsView: TextView? = null
    private var editContainer: RelativeLayout? = null
    /**
     * LazyThreadSafetyMode.NONE resolves each drawable ID on first use without locking, so these
     * are meant to be read from one thread only.
     */
    private val defaultBg: Int by lazy(LazyThreadSafetyMode.NONE) { R.drawable.common_input_unfocus_bg }
    private val focusBg: Int by lazy(LazyThreadSafetyMode.NONE) { R.drawable.common_input_focus_bg }
    private val completeBg: Int by lazy(LazyThreadSafetyMode.NONE) { R.drawable.common_input_complete_bg }
    private val errorBg: Int by lazy(LazyThreadSafetyMode.NONE) { R.drawable.common_input_error_bg }

    /**
     * Only afterTextChanged does work. It reads textChangeListener at call time, so a callback set
     * after construction still gets every later edit.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            textChangeListener?.invoke()
        }
    }

    /**
     * Stays null until setTextChangeListener(listener) is called, and edits made before that are
     * ignored.
     */
    private var textChangeListener: (() -> Unit)? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Attributes are read by index from AttributeIds.EditInfoView: 0 is the label and 2 is the
        // placeholder. Both are read before recycle().
        val ta = context.obtainStyledAttributes(attrs, AttributeIds.EditInfoView)
        val hints = ta.getString(0)
        var edittextHint = ta.getString(2)
        // A missing placeholder becomes "", so the length check below skips it and leaves the
        // EditText's existing hint unchanged.
        if (edittextHint == null) {
            edittextHint = ""
        }
        ta.recycle()
        val v = LayoutInflater.from(context).inflate(R.layout.input_bank_card_view, this, true)
        hintText = v.findViewById(R.id.tv_hint_text)
        editContainer = v.findViewById(R.id.rl_edit_view)
        editInput = v.findViewById<View>(R.id.tv_edit_text) as DelimiterEditText?
        errorTipsView = v.findViewById<View>(R.id.tv_error_tips) as TextView?
        editInput?.addTextChangedListener(textWatcher)
        hintText?.text = hints
        if (edittextHint.length > 0) {
            editInput?.hint = edittextHint
        }
        // The separator must match the "-" that editText strips out.
        editInput?.setSeparator("-")
        bindView(editInput)
    }

    private fun setMaxLength(length: Int) {
        // Replaces every existing input filter with a single length limit.
        editInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    val editText: String
        get() {
            // Trimmed text, with null treated as "", then all dashes removed. For example
            // "1234-5678" becomes "12345678".
            val text = TextViewUtil.getTrimmedText(editInput)
            return (text ?: "").replace("-", "")
        }

    fun setEditTextWithDefault(isDefault: Boolean, text: String) {
        setEditText(text)
    }

    fun setEditText(text: String) {
        // Empty text clears the field and leaves the background as it was. Non-empty text switches
        // it to the complete state (2).
        if (text.length > 0) {
            editInput?.setTextToSeparate(text)
            setViewBackground(2)
        } else {
            editInput?.setText("")
        }
    }

    fun setEditViewPatter(pattern: IntArray) {
        editInput?.setPattern(pattern)
    }

    fun setHintTextTips(tips: String) {
        this.hintText?.text = tips
    }

    fun setInputDigits(type: String) {
        // Only the characters in type are accepted. For example, "0123456789" allows digits only.
        editInput?.keyListener = DigitsKeyListener.getInstance(type)
    }

    fun setInputTips(errorTips: String) {
        // An empty message hides the tip view, and any other text shows it.
        errorTipsView?.visibility = if (errorTips.length > 0) {
            VISIBLE
        } else {
            GONE
        }
        errorTipsView?.text = errorTips
    }

    fun setTextChangeListener(listener: () -> Unit) {
        textChangeListener = listener
    }

    // status: 0 default, 1 focus, 2 complete, 3 error
    fun setViewBackground(status: Int) {
        // Values outside 0 to 3 leave the current background in place.
        when (status) {
            0 -> editContainer?.setBackgroundResource(defaultBg)
            1 -> editContainer?.setBackgroundResource(focusBg)
            2 -> editContainer?.setBackgroundResource(completeBg)
            3 -> editContainer?.setBackgroundResource(errorBg)
        }
    }

    /**
     * initView already adds the watcher, so passing true without an earlier false registers it a
     * second time, and each edit then calls the callback twice.
     */
    fun setTextChangeListener(isAdd: Boolean) {
        if (isAdd) {
            editInput?.addTextChangedListener(textWatcher)
        } else {
            editInput?.removeTextChangedListener(textWatcher)
        }
    }

}
