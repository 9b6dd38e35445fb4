/*
 * Shows a labelled tax-number field made of a read-only prefix and an editable suffix of up to
 * three characters, inflated into this view from a layout. The label, hint and input type are read
 * from styled attributes when the view is built. Callers can then set the prefix, change the
 * suffix's filters or allowed characters, and swap its background by status code.
 * getCompleteRFCText joins prefix and suffix, while setCompleteRFCText splits a full value back
 * into the two parts.
 */
package com.cynetra.credito.cash.rapido.holapresto.widget

import android.content.Context
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import service.ServiceHelper
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AttributeIds
import com.jalmezo.mexico.util.TextViewUtil
import com.jalmezo.mexico.widget.TrackEventView

class RFCEditView(context: Context, attrs: AttributeSet?) : TrackEventView(context, attrs) {

    private var rfcText: TextView? = null
    private var rfcStartView: TextView? = null
    private var rfcEndInput: AppCompatEditText? = null

    var textChangeListener: ServiceHelper? = null

    private val mainColor by lazy {
        resources.getColor(R.color.color_main)
    }
    private val markColor by lazy {
        resources.getColor(R.color.color_FDAE3C)
    }
    private val optionalText by lazy {
        resources.getString(R.string.str_optional)
    }

    private val defaultBg by lazy {
        resources.getDrawable(R.drawable.rfc_edit_normal_bg)
    }

    private val errorBg by lazy {
        resources.getDrawable(R.drawable.rfc_edit_error_bg)
    }

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // Indexes 0, 1 and 2 are read as label, input type and hint, and the TypedArray is
        // recycled only after all three are read.
        val t = context.obtainStyledAttributes(attrs, AttributeIds.RFCEditView)
        val tips = t.getString(0)
        val hint = t.getString(2) ?: ""
        val inputType = t.getInt(1,
                InputType.TYPE_CLASS_TEXT)
        t.recycle()

        // Because attachToRoot is true, the layout's children are added to this view, so the
        // lookups below find them.
        val view = LayoutInflater.from(context).inflate(R.layout.rfc_edit_view, this,
                true)
        rfcText = view.findViewById(R.id.text_rfc)
        rfcStartView = view.findViewById(R.id.tv_rfc_start)
        rfcEndInput = view.findViewById(R.id.et_rfc_end)
        rfcText?.text = tips
        this.rfcEndInput?.inputType = inputType
        if (hint.isNotEmpty()) {
            rfcEndInput?.hint = hint
        }
        bindView(rfcEndInput)
    }

    private fun getRfcEndText(): String {
        return TextViewUtil.getTrimmedText(rfcEndInput) ?: ""
    }

    private fun setMaxLength(length: Int) {
        rfcEndInput?.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun isRFCEndComplete(): Boolean {
        // Complete means exactly three characters after trimming, so a suffix such as " AB " does
        // not count.
        return getRfcEndText().isNotEmpty() && getRfcEndText().length == 3
    }

    fun getCompleteRFCText(): String {
        // Hyphens are stripped from the joined text, so prefix "ABCD-123456" with suffix "XY9"
        // gives "ABCD123456XY9".
        return "${rfcStartView?.text}${getRfcEndText()}".replace("-", "")
    }

    fun setCompleteRFCText(taxNumber: String) {
        // Values under 10 characters change nothing. For "ABCD123456XY9", the prefix becomes
        // "ABCD123456" and the suffix "XY9". An 11-character value sets only the prefix and keeps
        // the old suffix, and characters after the 13th are dropped.
        if (taxNumber.isNotEmpty() && taxNumber.length >= 10) {
            rfcStartView?.text = taxNumber.substring(0,10)
            if (taxNumber.length >= 13) {
                rfcEndInput?.setText(taxNumber.substring(10,13))
            }
        }
    }

    // The default filter drops any input that contains whitespace
    fun setMaxLengthFilter(max: Int = 3,
                           filter: InputFilter = object : InputFilter {
                               override fun filter(source: CharSequence?, start: Int, end: Int,
                                                   dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                                   // Returning "" rejects the whole inserted chunk if any
                                   // character in it is whitespace, while returning null accepts
                                   // the chunk unchanged.
                                   for (i in start until end) {
                                       if (Character.isWhitespace(source!![i])) {
                                           return ""
                                       }
                                   }
                                   return null
                               }
                           }) {
        // This replaces every existing filter, including one set by setMaxLength, and the custom
        // filter runs before the length cap.
        rfcEndInput?.filters = arrayOf(filter, InputFilter.LengthFilter(max))
    }

    fun setLabelText(tips: String, isOptional : Boolean) {
        rfcText?.text = if (isOptional) {
            // When isOptional is true, the label and the optional marker are wrapped in separate
            // font tags so they show in different colours.
            Html.fromHtml("<font color = '$mainColor'>$tips  </font>" +
                    "<font color = '$markColor'>$optionalText</font>")
        } else {
            tips
        }
    }

    fun setInputDigits(type: String) {
        // Only characters in the given string can be typed after this, and it replaces whatever
        // key listener the input type set.
        rfcEndInput?.keyListener = DigitsKeyListener.getInstance(type)
    }

    fun setRFCStart(rfcStart: String) {
        rfcStartView?.text = rfcStart
    }

    fun setViewBackground(status: Int) {
        when (status) {
            // Normal, disable and focus all use the default background, and any code not listed
            // leaves the background unchanged.
            BG_CODE_NORMAL, BG_CODE_DISABLE, BG_CODE_FOCUS -> {
                rfcEndInput?.background = defaultBg
            }

            BG_CODE_ERROR -> {
                rfcEndInput?.background = errorBg
            }
        }

    }

    companion object {
        const val BG_CODE_NORMAL = 0
        const val BG_CODE_FOCUS = 1
        const val BG_CODE_DISABLE = 2
        const val BG_CODE_ERROR = 3
    }
}
