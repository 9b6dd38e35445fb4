/*
 * Holds a dialog's option list, title and tips, plus default and selected drawables and text
 * colors.
 */
package com.jalmezo.mexico.model

import android.graphics.drawable.Drawable

data class DialogCommonData(
    var enumList: List<String>? = null,
    var dialogTitle: String? = "",
    var dialogTips: String? = "",
    var defaultDrawable: Drawable? = null,
    var selectDrawable: Drawable? = null,
    var defaultTextColor: Int? = null,
    var selectTextColor: Int? = null,
)
