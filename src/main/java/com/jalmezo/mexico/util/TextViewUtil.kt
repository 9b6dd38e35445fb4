/*
 * Returns a TextView's text with every leading and trailing character at or below ' ' removed, or
 * null when the view or its text is null.
 */
package com.jalmezo.mexico.util

import android.widget.TextView

object TextViewUtil {
    fun getTrimmedText(view: TextView?): String? {
        if (view == null) return null
        if (view.text == null) return null
        var result = view.text.toString()

        // strip leading and trailing characters up to ' '
        var startIndex = 0
        var endIndex = result.length - 1
        var isFirstTrue = false
        // Moves startIndex past leading blanks, then endIndex back over trailing ones. For "  ab
        // \n" they end at 2 and 3, giving "ab", and all-blank or empty text gives "".
        while (startIndex <= endIndex) {
            val isBlankChar = result[if (!isFirstTrue) startIndex else endIndex] <= ' '
            if (!isFirstTrue) {
                if (!isBlankChar) {
                    isFirstTrue = true
                } else {
                    startIndex++
                }
            } else {
                if (!isBlankChar) break
                endIndex--
            }
        }

        result = result.subSequence(startIndex, endIndex + 1).toString()
        return result
    }
}
