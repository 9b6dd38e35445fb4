/*
 * Provides an edit text that shows a clear icon at its right end while it has focus and holds
 * text, and empties the text when that icon is tapped. The init block runs initClearIcon, which
 * registers the view as its own focus and text listener, so both callbacks route through
 * setClearIconVisible. The clearIconHidden flag overrides every one of them and keeps the icon
 * off.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.cynetra.credito.cash.rapido.holapresto.R
import androidx.core.content.res.ResourcesCompat

/**
 * Delete Tip :1.带有清空当前文本功能的EditText
 *             2.添加编辑框被选中获取焦点时，文本发生变化显示删除逻辑
 */

class DeleteEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyle: Int = android.R.attr.editTextStyle) : MexAppCompatEditText(context, attrs, defStyle),View.OnFocusChangeListener, TextWatcher {
    private var clearIcon: Drawable? = null //删除按钮的引用
    private var clearIconHidden = false

    private fun initClearIcon() {
        // Index 2 is the right drawable; one set in XML is reused, otherwise the default drawable
        // is loaded.
        clearIcon = compoundDrawables[2]
        if (clearIcon == null) {
            clearIcon = ResourcesCompat.getDrawable(resources, R.drawable.bg_clea, null)
        }
        // Bounds must be set because setCompoundDrawables does not measure the drawable itself.
        clearIcon?.let {  it.setBounds(0, 0, it.intrinsicWidth + 5, it.intrinsicHeight + 5) }
        setClearIconVisible(false)
        onFocusChangeListener = this
        addTextChangedListener(this)
        setImeOptions(EditorInfo.IME_ACTION_DONE)
    }

    private fun setClearIconVisible(visible: Boolean) {
        // The left, top and bottom drawables are kept; only the right slot changes.
        val right = if (visible && !clearIconHidden) clearIcon else null
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1], right, compoundDrawables[3])
    }

    fun setClearIconHidden(hide: Boolean) {
        clearIconHidden = hide
        setClearIconVisible(!hide)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setClearIconVisible(s.isNotEmpty())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A right drawable being present means the icon is showing, so taps are ignored while it
        // is hidden. A release counts when x lies between the right padding edge minus the icon's
        // intrinsic width and that edge; e.g. width 600, padding 20 and icon 48 give x between 532
        // and 580.
        if (compoundDrawables[2] != null) {
            if (event.action == MotionEvent.ACTION_UP) {
                val isInnerWidth = (event.x > width - paddingRight - clearIcon!!.intrinsicWidth
                        && event.x < width - paddingRight)
                if (isInnerWidth) {
                    setText("")
                }
            }
        }
        // The event still goes to super, so the tap moves the cursor and opens the keyboard as
        // usual.
        return super.onTouchEvent(event)
    }

    init {
        initClearIcon()
    }

    companion object
}
