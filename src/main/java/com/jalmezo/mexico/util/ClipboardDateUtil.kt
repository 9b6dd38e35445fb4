/*
 * Two small helpers: one turns the dashes in a date string into slashes, the other places text on
 * the system clipboard.
 */
package com.jalmezo.mexico.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardDateUtil {

    /**
     * Shows a formatted date with slashes, e.g. "12-05-2024" becomes "12/05/2024" (a time part
     * after the date is kept as it is).
     */
    fun formatDate(date: String): String {
        // Every dash is replaced, wherever it appears in the string.
        return date.replace('-', '/')
    }

    /**
     * Puts the text on the system clipboard as plain text.
     */
    fun copyToClipboard(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is fixed; only the text comes back when pasting.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
