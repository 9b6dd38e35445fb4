/*
 * Builds a simpler form field from an inflated layout: a title label, an input field, and a
 * separate view whose color shows the state. initView reads the title, input type and optional
 * maximum length from styled attributes. It then hooks a text watcher that passes each new text to
 * the listener. setTextAndEnable fills the field, locks or unlocks it, and for non-blank enabled
 * text calls the inherited onFocusChange on anchorView with true then false. Only the error status
 * changes the state color; every other status keeps the default.
 */
package com.cynetra.credito.cash.rapido.holapresto.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import service.ServiceHelper
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AttributeIds
import com.jalmezo.mexico.util.TextViewUtil
import com.jalmezo.mexico.widget.DeleteEditText
import com.jalmezo.mexico.widget.TrackEventView

/**
 * JvmOverloads also generates the two-argument constructor used by layout inflation; attrs is kept
 * as a property because initView reads it.
 */
class EditInfoView2 @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TrackEventView(context, attrs, defStyleAttr) {

    private val defaultColor by lazy { resources.getColor(R.color.color_F0EFEF) }
    private val errorColor by lazy { resources.getColor(R.color.color_red) }

    private var hintText: TextView? = null
    private var editText: DeleteEditText? = null
    private var bgView: View? = null

    private var textChangeListener: ServiceHelper? = null

    init {
        initView()
    }

    /**
     * Exposes the inner DeleteEditText as an AppCompatEditText for callers that need the widget
     * itself.
     */
    val editTextView: AppCompatEditText?
        get() = editText

    fun initView() {
        val arr: TypedArray = context.obtainStyledAttributes(attrs, AttributeIds.EditInfoView02)
        val title = arr.getString(0)
        val inputType = arr.getInt(1, InputType.TYPE_CLASS_TEXT)
        // -1 when the attribute is absent; only positive values install a length filter, so 0 also
        // means no limit.
        val maxLength = arr.getInt(3, -1)
        arr.recycle()

        val view = LayoutInflater.from(context).inflate(R.layout.public_edit_info_view_02, this, true)
        bgView = view.findViewById(R.id.view_bg)
        hintText = view.findViewById(R.id.tv_hint_text)
        editText = view.findViewById(R.id.tv_edit_text)


        editText?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                charSequence: CharSequence, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Status 1 paints the same default color as the idle states, so any typing also
                // replaces an earlier error color.
                setViewBackground(1)
                textChangeListener?.onTextChanged(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        hintText?.text = title
        editText?.inputType = inputType

        if (maxLength > 0) {
            setMaxLength(maxLength)
        }

        bindView(editText)
    }

    fun getEditText(): String {
        return TextViewUtil.getTrimmedText(editText) ?: ""
    }

    fun updateText(isDefault: Boolean, text: String, isEnable: Boolean = true) {
        setTextAndEnable(text, isEnable)
    }

    /**
     * Disabling also hides the clear icon, and the background is set to the filled status before
     * any focus calls.
     */
    fun setTextAndEnable(text: String, isEnable: Boolean) {
        editText?.setText(text)
        editText?.isEnabled = isEnable
        editText?.setClearIconHidden(!isEnable)

        setViewBackground(2)

        // The inherited onFocusChange pair runs only for non-blank text in an enabled field; an
        // empty string or a disabled field skips it.
        if (text.isNotBlank() && isEnable) {
            onFocusChange(anchorView, true)
            onFocusChange(anchorView, false)
        }
    }

    fun setEditViewEnable(isEnable: Boolean) {
        editText?.isEnabled = isEnable
        editText?.setClearIconHidden(!isEnable)
    }

    /**
     * setFilters and setMaxLength each replace the full filter array, so calling one drops the
     * filter set by the other, including a length limit taken from the attribute.
     */
    fun setFilters(filter: InputFilter = LetterInputFilter()) {
        editText?.filters = arrayOf(filter)
    }

    fun setInputDigits(type: String) {
        editText?.keyListener = DigitsKeyListener.getInstance(type)
    }

    fun setMaxLength(length: Int) {
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    fun setTextChangeListener(listener: ServiceHelper?) {
        textChangeListener = listener
    }

    fun setTransformationMethod(transformMethod: TransformationMethod) {
        editText?.transformationMethod = transformMethod
    }

    // Status 0:初始 1:获得焦点 2:获得文字 3:错误
    fun setViewBackground(status: Int) {
        // Values outside 0 to 3 leave the color unchanged.
        when (status) {
            0 -> {
                bgView?.setBackgroundColor(defaultColor)
            }
            1 -> {
                bgView?.setBackgroundColor(defaultColor)
            }
            2 -> {
                bgView?.setBackgroundColor(defaultColor)
            }
            3 -> {
                bgView?.setBackgroundColor(errorColor)
            }
        }
    }
}
