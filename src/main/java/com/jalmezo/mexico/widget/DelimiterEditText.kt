/*
 * Keeps typed text grouped while the user edits. The TextWatcher strips the separators to get the
 * plain characters, regroups them, and puts the cursor back after the same count of plain
 * characters. beforeTextChanged notes when one deletion removed only separator characters, and
 * afterTextChanged then drops the plain character in front of them. setSeparator, setPattern and
 * setTextToSeparate rebuild the text through the same group and positionOf helpers. The formatting
 * flag is on while the widget writes its own text, so the watcher ignores those writes.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

/**
 * EditText that groups what the user types, e.g. "1234 5678 9012 3456": the group sizes come from
 * setPattern and the text put between groups from setSeparator. The groups are rebuilt on every
 * change, and the cursor keeps its place among the typed characters; deleting a separator deletes
 * the character before it.
 */
class DelimiterEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : MexAppCompatEditText(context, attrs, defStyle) {

    private var separator = " "

    /**
     * Sizes of the groups from the start; characters past the last group stay in the last group.
     */
    private var pattern = intArrayOf(4, 4, 4, 4, 4)

    /**
     * True only while the widget replaces its own text. Both watcher callbacks return at once
     * then, so the widget's own replace does not start another round of grouping.
     */
    private var formatting = false

    /**
     * Raw index of a character to drop because the user deleted only a separator, or -1.
     */
    private var pendingRawDelete = -1

    private val groupingWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (formatting) return
            pendingRawDelete = -1
            // One backspace over a separator alone: remove the character in front of it instead.
            if (count > 0 && after == 0 && isAllSeparator(s, start, start + count)) {
                // Example: with "1234 5678" and the cursor after the space, a backspace removes
                // the space at index 4. start is 4, the first 4 characters hold 4 plain ones, so
                // raw index 3 (the "4") is marked for removal.
                pendingRawDelete = rawLength(s, start) - 1
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            if (formatting) return
            // The cursor is read after the edit. rawCursor counts the plain characters before it,
            // so in "1234 5" with the cursor at the end it is 5.
            val cursor = selectionEnd.coerceIn(0, editable.length)
            var rawCursor = rawLength(editable, cursor)
            val raw = StringBuilder(strip(editable))
            // The range check skips a mark that no longer falls inside the plain text. After the
            // removal, the cursor goes to where the removed character was.
            if (pendingRawDelete in 0 until raw.length) {
                raw.deleteCharAt(pendingRawDelete)
                rawCursor = pendingRawDelete
            }
            // Cleared so that a mark from this change cannot apply to the next one.
            pendingRawDelete = -1
            applyGroups(editable, raw.toString(), rawCursor)
        }
    }

    init {
        addTextChangedListener(groupingWatcher)
    }

    fun setSeparator(separator: String) {
        // The text is read with the old separator before the new one is put in.
        val editable = text
        // strip and rawLength both match against the current separator, so they must run before it
        // is replaced.
        val raw = editable?.let { strip(it) }
        val rawCursor = editable?.let { rawLength(it, selectionEnd.coerceIn(0, it.length)) } ?: 0
        this.separator = separator
        if (editable != null && raw != null) applyGroups(editable, raw, rawCursor)
    }

    fun setPattern(pattern: IntArray) {
        // Sizes of zero or less are dropped. If none are left, group and positionOf treat the text
        // as one ungrouped run.
        this.pattern = pattern.filter { it > 0 }.toIntArray()
        val editable = text ?: return
        applyGroups(editable, strip(editable), rawLength(editable, selectionEnd.coerceIn(0, editable.length)))
    }

    /**
     * Sets the text from plain characters (separators, if any, are dropped first) and shows it grouped,
     * with the cursor at the end.
     */
    fun setTextToSeparate(text: CharSequence?) {
        val raw = strip(text ?: "")
        // setText runs with formatting on, so the watcher does not group the text a second time.
        formatting = true
        setText(group(raw))
        formatting = false
        val end = this.text?.length ?: 0
        setSelection(end)
    }

    private fun applyGroups(editable: Editable, raw: String, rawCursor: Int) {
        val grouped = group(raw)
        // The text is replaced only when grouping changes it. The cursor is still placed either
        // way.
        if (grouped != editable.toString()) {
            formatting = true
            editable.replace(0, editable.length, grouped)
            formatting = false
        }
        // Filters (e.g. a length limit) may have cut the text, so the cursor is kept in range.
        setSelection(positionOf(rawCursor).coerceIn(0, editable.length))
    }

    private fun group(raw: String): String {
        if (separator.isEmpty() || pattern.isEmpty()) return raw
        val out = StringBuilder()
        var index = 0
        for ((groupNo, size) in pattern.withIndex()) {
            if (index >= raw.length) break
            if (groupNo > 0) out.append(separator)
            // The last group takes what is left.
            val end = if (groupNo == pattern.lastIndex) raw.length else minOf(index + size, raw.length)
            out.append(raw, index, end)
            index = end
        }
        return out.toString()
    }

    /**
     * Position in the grouped text just after the given number of plain characters.
     */
    private fun positionOf(rawCount: Int): Int {
        // Example: with pattern [4, 4, 4, 4, 4], separator " " and rawCount 5, groupEnd 4 is below
        // 5 and adds one separator. groupEnd 8 stops the loop, so the result is 6, just after
        // "1234 5". A count of exactly 4 stays before the separator.
        if (rawCount <= 0 || separator.isEmpty() || pattern.isEmpty()) return maxOf(rawCount, 0)
        var separators = 0
        var groupEnd = 0
        for (groupNo in 0 until pattern.lastIndex) {
            groupEnd += pattern[groupNo]
            if (rawCount > groupEnd) separators++ else break
        }
        return rawCount + separators * separator.length
    }

    /**
     * Each character of the separator counts on its own, so with " - " every space and dash in the
     * text is treated as a separator and stripped.
     */
    private fun isSeparatorChar(c: Char) = separator.indexOf(c) >= 0

    private fun isAllSeparator(s: CharSequence, start: Int, end: Int): Boolean {
        // Gives false for an empty separator or a range that runs past the text.
        if (separator.isEmpty() || end > s.length) return false
        for (i in start until end) {
            if (!isSeparatorChar(s[i])) return false
        }
        return true
    }

    /**
     * Number of plain (non-separator) characters among the first `end` characters of s.
     */
    private fun rawLength(s: CharSequence, end: Int): Int {
        var count = 0
        for (i in 0 until minOf(end, s.length)) {
            if (!isSeparatorChar(s[i])) count++
        }
        return count
    }

    private fun strip(s: CharSequence): String {
        if (separator.isEmpty()) return s.toString()
        val out = StringBuilder(s.length)
        for (c in s) {
            if (!isSeparatorChar(c)) out.append(c)
        }
        return out.toString()
    }
}
