/*
 * Switches between three ellipsized lines and the full text on each click. expanded is the only
 * state, and applyState turns it into maxLines and ellipsize.
 */
package com.jalmezo.mexico.widget.expandableView

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Answer text folded to its first lines, ending in "…"; a tap shows it whole and another tap folds
 * it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var expanded = false

    init {
        // Runs after the superclass has read the layout attributes, so the view starts collapsed
        // whatever maxLines the layout set.
        applyState()
        // Setting a click listener also makes the view clickable.
        setOnClickListener {
            expanded = !expanded
            applyState()
        }
    }

    private fun applyState() {
        if (expanded) {
            maxLines = Int.MAX_VALUE
            ellipsize = null
        } else {
            maxLines = COLLAPSED_LINES
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
