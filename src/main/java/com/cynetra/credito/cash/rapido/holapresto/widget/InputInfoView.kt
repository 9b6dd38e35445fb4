/*
 * A tap-to-select info row. It shows a label with a coloured required or optional mark, a
 * read-only text value, and a right-side icon, all configured from XML attributes. Tapping the
 * container runs resetFocus(), which switches to the focus background and calls the parent's
 * listener?.onSelect(). Values are set through setEditText or setEditTextOrReset, and each one
 * also updates the background status. setEditViewIsEnable turns off the tap path.
 */
package com.cynetra.credito.cash.rapido.holapresto.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AttributeIds
import com.jalmezo.mexico.util.TextViewUtil
import com.jalmezo.mexico.widget.InputInfoParentView

class InputInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputInfoParentView(context, attrs, defStyleAttr) {

    private var editContainer: RelativeLayout? = null
    private var hintText: TextView? = null
    private var editText: TextView? = null
    private var rightIcon: ImageView? = null
    /**
     * Lazy, so the resources are first read while initView builds the label.
     */
    private val markColor by lazy { resources.getColor(R.color.color_FDAE3C) }
    private val requiredText by lazy { resources.getString(R.string.text_tips_mark) }
    private val optionalText by lazy { resources.getString(R.string.str_optional) }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Attributes are read by index: 0 label, 1 placeholder, 2 required (default true), 3 max
        // lines (default 1), 5 icon resource (default icon_down).
        val ta = context.obtainStyledAttributes(attrs, AttributeIds.InputInfoView)
        val hints: String? = ta.getString(0)
        val editHint = ta.getString(1) ?: ""
        val required = ta.getBoolean(2, true)
        val rightIconResourceId = ta.getResourceId(5, R.drawable.icon_down)
        val maxLines = ta.getInt(3, 1)
        val mark = if(required) requiredText else optionalText
        ta.recycle()

        val v = LayoutInflater.from(context).inflate(R.layout.public_input_info_view, this, true)
        hintText = v.findViewById(R.id.tv_hint_text)
        editContainer = v.findViewById(R.id.rl_edit_view)
        editText = v.findViewById<View>(R.id.tv_edit_text) as TextView?
        rightIcon = v.findViewById<View>(R.id.iv_select) as ImageView?

        editContainer?.setOnClickListener {
            resetFocus()
        }
        rightIcon?.setImageResource(rightIconResourceId)

        // A missing label gives an empty builder, so the mark still shows on its own.
        val helperTextSb= SpannableStringBuilder(hints ?: "")
        // For labels that start with "Q:", only those first two characters are coloured and made
        // bold. For example, in "Q: Age" the " Age" part keeps its default style.
        if (hints != null && hints.startsWith("Q:")) {
            helperTextSb.setSpan(
                ForegroundColorSpan(markColor),
                0,
                2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            helperTextSb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

        }
        // The leading space separates the mark from the label, and the whole " mark" gets
        // markColor. For example, "Q: Age" with required=false becomes "Q: Age " followed by the
        // optional text.
        val hintSpannableString = SpannableString(" $mark")
        hintSpannableString.setSpan(
            ForegroundColorSpan(markColor),
            0,
            hintSpannableString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        helperTextSb.append(hintSpannableString)
        hintText?.text = helperTextSb
        if (editHint.isNotEmpty()) {
            editText?.hint = editHint
        }
        // With the default of 1, the layout's own line settings are left unchanged.
        if (maxLines > 1) {
            editText?.isSingleLine = false
            editText?.maxLines = maxLines
        }
        this.setAnchorView(editText)
    }

    /**
     * The order is: the parent's focus handling runs first, then the focus background (1) is set,
     * then the listener is called if there is one.
     */
    override fun resetFocus() {
        super.resetFocus()
        setViewBackground(1)
        listener?.onSelect()
    }


    fun getEditText(): String {
        // Returns the trimmed display text, or "" when the result is null.
        return TextViewUtil.getTrimmedText(editText) ?: ""
    }

    fun clearEditText() {
        editText?.text = ""
    }

    /**
     * When isDefault is true, the field is cleared and the default background is set without
     * calling super.setEditText. When it is false, the value goes through setEditText and gets
     * status 2.
     */
    fun setEditTextOrReset(isDefault: Boolean, text: String) {
        if (isDefault) {
            clearEditText()
            setViewBackground(0)
        } else {
            setEditText(text)
        }
    }

    override fun setEditText(text: String) {
        // The parent records the value first, then the TextView shows it, then the background
        // moves to status 2.
        super.setEditText(text)
        this.editText?.text = text
        setViewBackground(2)
    }

    fun setEditViewHintText(hintText: String) {
        this.editText?.hint = hintText
    }

    fun setEditViewIsEnable(isEnable: Boolean) {
        // A disabled container gets no click events, so resetFocus and onSelect stop firing until
        // it is enabled again.
        editContainer?.isEnabled = isEnable
        editContainer?.isClickable = isEnable
    }

    fun setRightIconViewStatus(isShow: Boolean) {
        rightIcon?.visibility = if (isShow) {
            VISIBLE
        } else {
            GONE
        }
    }

    // status: 0 default, 1 focus, 2 complete, 3 error
    fun setViewBackground(status: Int) {
        // Status 2 uses the same drawable as status 0. Values outside 0 to 3 change nothing.
        when (status) {
            0 -> editContainer?.setBackgroundResource(R.drawable.common_input_unfocus_bg)
            1 -> editContainer?.setBackgroundResource(R.drawable.common_input_focus_bg)
            2 -> editContainer?.setBackgroundResource(R.drawable.common_input_unfocus_bg)
            3 -> editContainer?.setBackgroundResource(R.drawable.common_input_error_bg)
        }
    }

}
