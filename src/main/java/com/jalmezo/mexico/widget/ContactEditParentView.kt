/*
 * Abstract base for contact edit views that adds a settable SelectListener on top of
 * TrackEventView.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.util.AttributeSet
import listener.SelectListener

abstract class ContactEditParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TrackEventView(context, attrs, defStyleAttr) {

    var listener: SelectListener? = null

    /**
     * Same as assigning listener directly, except that null cannot be passed here.
     */
    fun setSelectListener(selectListener: SelectListener) {
        this.listener = selectListener
    }
}
