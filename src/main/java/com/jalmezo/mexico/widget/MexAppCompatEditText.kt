/*
 * Extends AppCompatEditText to count copy and paste actions chosen from the text context menu.
 * Callers can read the counts and zero them with resetCounts.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class MexAppCompatEditText : AppCompatEditText {
    var copyCount: Int = 0
        private set
    var pasteCount: Int = 0
        private set

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            // Counted before super runs, so an action is counted even when it does nothing.
            android.R.id.copy -> copyCount++
            android.R.id.paste -> pasteCount++
        }
        return super.onTextContextMenuItem(id)
    }

    fun resetCounts() {
        copyCount = 0
        pasteCount = 0
    }
}
