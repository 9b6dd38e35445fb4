/*
 * Provides a labelled text field for contact details, configured from XML attributes read by
 * index. The label shows a colored required or optional mark, and the attributes can also set a
 * hint, input type, visible prefix and length limit. Two flags record where the text came from.
 * setTextValue marks the next change as programmatic, and the text watcher uses that mark to tell
 * typed edits from set values. That way imported stays true only until the user types, and
 * addCustomParams reports it as is_import. setStatus switches the container background between the
 * normal, focused and error drawables and shows or hides the error message.
 */
package com.cynetra.credito.cash.rapido.holapresto.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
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
import com.jalmezo.mexico.widget.ContactEditParentView
import com.jalmezo.mexico.widget.DeleteEditText
import service.ServiceHelper

class ContactEditView : ContactEditParentView {
    private val defaultColor: Int by lazy { resources.getColor(R.color.color_194A68) }
    private val markColor: Int by lazy { resources.getColor(R.color.color_FDAE3C) }
    private val requiredText: String by lazy { resources.getString(R.string.text_tips_mark) }
    private val optionalText: String by lazy { resources.getString(R.string.str_optional) }
    private val defaultBg: Drawable by lazy { resources.getDrawable(R.drawable.common_input_unfocus_bg) }
    private val focusBg: Drawable by lazy { resources.getDrawable(R.drawable.common_input_focus_bg) }
    private val errorBg: Drawable by lazy { resources.getDrawable(R.drawable.common_input_error_bg) }
    private var hintView: TextView? = null
    private var editContainer: RelativeLayout? = null
    private var editText: DeleteEditText? = null
    private var prefixView: TextView? = null
    private var errorTipsView: TextView? = null
    private var imported: Boolean = false
    private var userInput: Boolean = false
    /**
     * Receives every text change as a String, before the import flag is updated.
     */
    private var textChangeListener: ServiceHelper? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Attributes are read by their index in the ContactEditView styleable
        val typedArray = context.obtainStyledAttributes(attrs, AttributeIds.ContactEditView)
        val hintMsg = typedArray.getString(0)
        val hintParams: CharSequence = typedArray.getString(2) ?: ""
        // Defaults to true, so a field without this attribute shows the required mark.
        val isImportant = typedArray.getBoolean(3, true)
        val inputType = typedArray.getInt(1, 1)
        val prefixText: CharSequence? = typedArray.getString(5)
        // The default of -1 fails the "> 0" check below, so no length filter is installed.
        val maxLength = typedArray.getInt(4, -1)
        typedArray.recycle()

        val view = LayoutInflater.from(context).inflate(R.layout.contact_edit_info_view, this, true)
        hintView = view.findViewById(R.id.tv_hint_text)
        editContainer = view.findViewById(R.id.rl_edit_view)
        editText = view.findViewById(R.id.tv_edit_text)
        prefixView = view.findViewById(R.id.tv_prefix_text)
        errorTipsView = view.findViewById(R.id.tv_error_tips)

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit gives the focused background and clears a shown error message, because
                // errorTips is empty.
                this@ContactEditView.setStatus(1, "")
                textChangeListener?.onTextChanged(charSequence.toString())
                // A typed change (userInput false) clears imported. A change caused by
                // setTextValue only consumes its userInput mark, so the import flag it set
                // survives.
                if (!this@ContactEditView.isUserInput())
                    this@ContactEditView.imported = false
                else
                    this@ContactEditView.setUserInput(false)
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        val importTips = if (isImportant) requiredText else optionalText
        var title = "<font color = '$defaultColor'>$hintMsg  </font><font color = '$markColor'>$importTips</font>"
        hintView?.setText(Html.fromHtml(title))
        // An empty or missing hint attribute keeps whatever hint the layout defines.
        if (hintParams.isNotEmpty()) {
            editText?.setHint(hintParams)
        }
        editText?.setInputType(inputType)

        if (!prefixText.isNullOrEmpty()) {
            prefixView?.visibility = View.VISIBLE
            prefixView?.text = prefixText
        }

        if (maxLength > 0) {
            setMaxLength(maxLength)
        }
        // Runs after all configuration, so the parent receives an editText that is already set up.
        bindView(editText)
    }

    fun setValue(isDefault: Boolean, text: String) {
        // isDefault has no effect; the text is always set as not imported.
        setTextValue(text, false)
    }

    override fun addCustomParams(customEventMap: HashMap<String, Any>) {
        customEventMap.put("is_import", imported)
    }

    fun setStatus(tag: Int, errorTips: String = "") {
        when (tag) {
            0 -> editContainer?.setBackground(defaultBg)
            1 -> editContainer?.setBackground(focusBg)
            // Tags 0 and 2 both use the unfocused background, 1 the focused one and 3 the error
            // one. Any other tag leaves the background unchanged but still updates the error text.
            2 -> editContainer?.setBackground(defaultBg)
            3 -> editContainer?.setBackground(errorBg)
        }

        errorTipsView?.visibility = if (errorTips.length > 0) View.VISIBLE else View.GONE
        errorTipsView?.text = errorTips
    }

    /**
     * Trimmed content, or "" when there is no text.
     */
    fun getEditText() = TextViewUtil.getTrimmedText(editText) ?: ""

    fun setTextValue(text: String, import: Boolean = false) {
        imported = import
        // Must be set before setText: the watcher runs during setText and uses this flag to keep
        // the import flag just set.
        userInput = true
        editText?.setText(text)
        // Runs after setText, so the focused background set by the watcher is replaced by the
        // unfocused one.
        setStatus(2, "")
        if (import) {
            // Imported values go through the parent's focus-gained and then focus-lost handling on
            // anchorView, in that order.
            onFocusChange(anchorView, true)
            onFocusChange(anchorView, false)
        }
    }

    fun isUserInput(): Boolean {
        return userInput
    }

    fun setInputDigits(type: String) {
        // Only characters contained in type are accepted from then on.
        editText?.keyListener = DigitsKeyListener.getInstance(type)
    }

    fun setMaxLength(maxLength: Int) {

        // Replaces the whole filter array, so any filters set earlier are removed.
        editText?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxLength)
        )
    }

    fun setTextChangeListener(listener: ServiceHelper?) {
        textChangeListener = listener
    }

    fun setUserInput(user: Boolean) {
        userInput = user
    }
}
