/*
 * Wraps an input connection so a listener can intercept backspace, whether it arrives as a
 * delete-surrounding-text request or as a DEL key event. If the listener returns true, the delete
 * is consumed. Otherwise, or when no listener is set, it passes to the wrapped connection.
 */
package com.jalmezo.mexico.util

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

class BackspaceInputConnection(target: InputConnection?, mutable: Boolean) :
    InputConnectionWrapper(target, mutable) {
    private var listener: OnBackspaceListener? = null

    fun setBackspaceListener(backspaceListener: OnBackspaceListener?) {
        listener = backspaceListener
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        return when {
            listener?.onBackspace() == true -> true
            else -> super.deleteSurroundingText(beforeLength, afterLength)
        }
    }

    override fun sendKeyEvent(event: KeyEvent): Boolean {
        // 检查是否是退格键事件
        if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            return when {
                listener?.onBackspace() == true -> true
                else -> super.sendKeyEvent(event)
            }
        }
        return super.sendKeyEvent(event)
    }

    interface OnBackspaceListener {
        fun onBackspace(): Boolean
    }
}
