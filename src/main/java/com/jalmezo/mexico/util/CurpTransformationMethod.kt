/*
 * Maps each lower-case ASCII letter to its capital only in what the field displays, while the
 * field's text keeps the case it was typed in.
 */
package com.jalmezo.mexico.util

import android.text.method.ReplacementTransformationMethod

/**
 * Shows the CURP in capitals while it is typed: a CURP holds only upper-case letters and digits.
 */
class CurpTransformationMethod : ReplacementTransformationMethod() {

    override fun getOriginal(): CharArray = LOWER_CASE

    override fun getReplacement(): CharArray = UPPER_CASE

    private companion object {
        /**
         * Both arrays line up by position, so 'a' maps to 'A' and 'z' to 'Z'; other characters are
         * shown unchanged.
         */
        val LOWER_CASE = CharArray(26) { 'a' + it }
        val UPPER_CASE = CharArray(26) { 'A' + it }
    }
}
