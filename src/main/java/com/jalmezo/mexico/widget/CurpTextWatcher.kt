/*
 * Turns every edit of the field into at most one callback per distinct RFC base. Only
 * afterTextChanged does any work. The constructor is private, so watch is the only way to create
 * one and attach it. lastBase, the single piece of state, carries the check for repeats from one
 * edit to the next.
 */
package com.jalmezo.mexico.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches a CURP field: once its first ten characters form the RFC base (four letters, then the
 * birth date as six digits), the callback gets that base, upper-cased. It is told again only when
 * the base changes.
 */
class CurpTextWatcher private constructor(private val onRfcBase: (String) -> Unit) : TextWatcher {
    private var lastBase: String? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The text is upper-cased before the check, so "abcd850315" matches and is reported as
        // "ABCD850315".
        val text = s?.toString()?.trim()?.uppercase() ?: ""
        if (text.length < RFC_BASE_LENGTH) {
            // Because the state is cleared when the text drops below ten characters, deleting and
            // retyping the same base reports it again.
            lastBase = null
            return
        }
        val base = text.substring(0, RFC_BASE_LENGTH)
        // Typing past ten characters keeps the same base, so nothing is reported again. A prefix
        // that fails the pattern leaves lastBase as it was, so editing the base into a bad one and
        // back does not repeat the callback.
        if (base != lastBase && RFC_BASE.matches(base)) {
            lastBase = base
            onRfcBase(base)
        }
    }

    companion object {
        private const val RFC_BASE_LENGTH = 10
        private val RFC_BASE = Regex("[A-Z]{4}[0-9]{6}")

        /** Adds a watcher to [editText] that reports the RFC base of the CURP typed in it. */
        fun watch(editText: EditText, onRfcBase: (String) -> Unit): CurpTextWatcher {
            val watcher = CurpTextWatcher(onRfcBase)
            editText.addTextChangedListener(watcher)
            return watcher
        }
    }
}
