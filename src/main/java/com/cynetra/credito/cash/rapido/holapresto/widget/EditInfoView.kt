/*
 * Joins an inflated title label, input field and framing container into one form field whose
 * background follows the typing state. The constructor reads styled attributes and builds the
 * label with an optional required mark. It also attaches a text watcher that swaps the container
 * background and passes each new text to a listener. Text set through setEditText raises a
 * one-shot flag so the watcher can tell it apart from typing. Typing clears the imported state,
 * while set text keeps it, and with needImport on that state is reported as is_import through
 * addCustomParams.
 */
package com.cynetra.credito.cash.rapido.holapresto.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import service.ServiceHelper
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AttributeIds
import com.jalmezo.mexico.util.TextViewUtil
import com.jalmezo.mexico.widget.DeleteEditText
import com.jalmezo.mexico.widget.TrackEventView
import java.util.HashMap

class EditInfoView(
    context: Context, attrs: AttributeSet?
) : TrackEventView(context, attrs) {

    private val defaultColor by lazy { resources.getColor(R.color.color_194A68) }
    private val mainColor by lazy { resources.getColor(R.color.color_main) }
    private val markColor by lazy { resources.getColor(R.color.color_FDAE3C) }

    private val requiredText by lazy { resources.getString(R.string.text_tips_mark) }
    private val optionalText by lazy { resources.getString(R.string.str_optional) }

    /**
     * Container drawables chosen by setViewBackground; the unfocused one serves both the initial
     * and the filled status.
     */
    private val defaultBg by lazy { resources.getDrawable(R.drawable.common_input_unfocus_bg) }
    private val focusBg by lazy { resources.getDrawable(R.drawable.common_input_focus_bg) }
    private val errorBg by lazy { resources.getDrawable(R.drawable.common_input_error_bg) }

    private var hintText: TextView? = null
    private var editText: DeleteEditText? = null
    private var container: RelativeLayout? = null

    /**
     * True while the current text counts as imported via setImport; any text change not announced
     * by setEditText resets it to false.
     */
    private var imported = false

    /**
     * One-shot marker raised just before setEditText writes text; the next text change consumes it
     * instead of clearing imported.
     */
    private var userInput = false
    private var textChangeListener: ServiceHelper? = null

    var needImport: Boolean = false

    fun isUserInput(): Boolean = userInput

    /**
     * Adds is_import only when needImport is set, so fields without import support send no such
     * key.
     */
    override fun addCustomParams(customEventMap: HashMap<String, Any>) {
        if (needImport) {
            customEventMap["is_import"] = imported
        }
    }

    init {
        initView(context, attrs)
    }

    /**
     * Reads styled attribute indices 0 title, 1 input type, 2 hint and 3 required flag (default
     * true), recycling the array before inflating the layout into this view.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        val arr: TypedArray = context.obtainStyledAttributes(attrs, AttributeIds.EditInfoView)
        val title = arr.getString(0)
        val hintText = arr.getString(2) ?: ""
        val isMustFill = arr.getBoolean(3, true)
        val inputType = arr.getInt(1, InputType.TYPE_CLASS_TEXT)
        arr.recycle()

        val view = LayoutInflater.from(context).inflate(R.layout.public_edit_info_view, this, true)
        this.hintText = view.findViewById(R.id.tv_hint_text)
        container = view.findViewById(R.id.rl_edit_view)
        editText = view.findViewById(R.id.tv_edit_text)


        // For example, a title of Name with the required flag left at its default shows Name, two
        // spaces, then the required mark in the mark color.
        val mark = if (isMustFill) requiredText else ""


        val html = "<font color = '$defaultColor'>$title  </font><font color = '$markColor'>$mark</font>"

        this.hintText?.text = Html.fromHtml(html)

        // An absent hint attribute becomes an empty string, so the field hint falls back to the
        // title.
        editText?.hint = if (hintText.isNotEmpty()) hintText else title
        editText?.inputType = inputType

        editText?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                charSequence: CharSequence, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                setViewBackground(1)
                textChangeListener?.onTextChanged(charSequence.toString())
                // Typing arrives with userInput false and drops the imported state; a change
                // caused by setEditText finds it true and only resets the flag.
                if (!isUserInput()) {
                    imported = false
                } else {
                    userInput = false
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        bindView(editText)
    }

    fun getEditText(): String {
        return TextViewUtil.getTrimmedText(editText) ?: ""
    }

    fun updateText(isDefault: Boolean, text: String) {
        setEditText(text)
    }

    fun requestEditFocus() {
        editText?.requestFocus()
    }

    /**
     * Raises userInput before setText so the watcher keeps imported, then switches the container
     * from the focus background the watcher just applied to the filled one; for imported text with
     * needImport on, the inherited onFocusChange is called with true then false on anchorView.
     */
    fun setEditText(text: String) {
        userInput = true
        editText?.setText(text)
        setViewBackground(2)
        if (imported && needImport) {
            onFocusChange(anchorView, true)
            onFocusChange(anchorView, false)
        }
    }

    fun setImport(isImport: Boolean) {
        imported = isImport
    }

    fun setInputDigits(type: String) {
        editText?.keyListener = DigitsKeyListener.getInstance(type)
    }

    /**
     * Replaces the whole filter array, so any filter set earlier is dropped.
     */
    fun setMaxLength(length: Int) {
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    fun setTextChangeListener(listener: ServiceHelper?) {
        textChangeListener = listener
    }

    fun setUserInput(isUserInput: Boolean) {
        userInput = isUserInput
    }

    // Status 0:初始 1:获得焦点 2:获得文字 3:错误
    fun setViewBackground(status: Int) {
        // Status values outside 0 to 3 leave the background unchanged.
        when (status) {
            0 -> {
                container?.background = defaultBg
            }
            1 -> {
                container?.background = focusBg
            }
            2 -> {
                container?.background = defaultBg
            }
            3 -> {
                container?.background = errorBg
            }
        }
    }
}
