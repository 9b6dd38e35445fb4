/*
 * Abstract base for input info views that keeps a SelectListener and turns text-set and reset
 * calls into focus changes on anchorView.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.util.AttributeSet
import listener.SelectListener

abstract class InputInfoParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TrackEventView(context, attrs, defStyleAttr) {

    var listener: SelectListener? = null

    /**
     * The base version ignores text and reports a loss of focus; subclasses can override it.
     */
    open fun setEditText(text: String) {
        onFocusChange(anchorView, false)
    }

    open fun resetFocus() {
        // resetParams runs before the focus-gained call.
        resetParams()
        onFocusChange(anchorView, true)
    }

    fun setSelectListener(selectListener: SelectListener) {
        this.listener = selectListener
    }
}
