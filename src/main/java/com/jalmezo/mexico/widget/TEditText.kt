package com.jalmezo.mexico.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import com.jalmezo.mexico.util.BackspaceInputConnection

/**
 * 重写输入连接以监听退格键
 */
class TEditText @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatEditText(context, set) {

    /**
     * One wrapper lives for the whole view, so a backspace listener set once stays attached across
     * every new input connection.
     */
    private val inputConnection = BackspaceInputConnection(null, true)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // Each time the keyboard asks for a connection, the one the editor creates becomes the
        // wrapper's target.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs))
        return inputConnection
    }

    fun setBackSpaceLisetener(backSpaceLisetener: BackspaceInputConnection.OnBackspaceListener?) {
        inputConnection.setBackspaceListener(backSpaceLisetener)
    }
}
