package com.jalmezo.mexico.widget

import android.content.Context
import android.util.AttributeSet
import com.ms.square.android.expandabletextview.ExpandableTextView

/**
 * Coupon description that folds to a few lines: the layout gives it the `expandable_text` TextView
 * and the `expand_collapse` ImageButton, which toggles between folded and full text.
 */
class Expandable02TextView(context: Context, attrs: AttributeSet?) : ExpandableTextView(context, attrs)
